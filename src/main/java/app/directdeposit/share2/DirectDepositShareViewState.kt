/*
 * Immutable share-screen UI state; the event handler emits copies of it with single fields
 * changed.
 */
package app.directdeposit.share2

import app.dialog.state.ViewState
import java.io.File

data class DirectDepositShareViewState(
    val toolbarTitleRes: Int,
    val actionButtonRes: Int,
    val isLoading: Boolean,
    val isGeneratingForm: Boolean,
    val formFile: File?,
    val isSignatureEnabled: Boolean,
    val showBottomSheet: Boolean
) : ViewState {
    /**
     * Returns formFile itself, so it is null exactly when formFile is.
     */
    val pdfFile: File? get() = formFile
}

typealias ShareViewState = DirectDepositShareViewState
