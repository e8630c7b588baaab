package app.directdeposit.share2

import app.dialog.state.ViewState
import java.io.File

/**
 * Immutable screen state; handlers emit updated copies rather than mutating fields.
 */
data class DirectDepositShareViewState(
    val viewHeaderResId: Int,
    val buttonResId: Int,
    val isLoading: Boolean,
    val isFormLoading: Boolean,
    val pdfFile: File?,
    val showEditButton: Boolean,
    val showBottomSheet: Boolean
) : ViewState
