package statements.webview

import app.parcel2.AccountOption

/**
 * Shows an error dialog; closeOnDismiss decides whether dismissing ends the screen.
 */
data class ShowTerminatingErrorDialog(
    val dialogContent: AccountOption,
    val closeOnDismiss: Boolean
) : StatementWebViewEffect
