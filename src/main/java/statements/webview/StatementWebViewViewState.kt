/*
 * Screen state that processInput replaces with copies, changing only html or showBottomSheet
 * there.
 */
package statements.webview

import app.dialog.state.ViewState

data class StatementWebViewViewState(
    val date: String,
    val html: String?,
    val isDownloadVisible: Boolean,
    val isLoading: Boolean,
    val isBusiness: Boolean,
    val showBottomSheet: Boolean
) : ViewState
