/*
 * Effect holding error dialog content and a flag read on dismissal.
 */
package statements.webview

import com.alleria.androidextensions.api.util.DialogContent

data class ShowTerminatingErrorDialog(
    val dialogContent: DialogContent,
    val closeOnDismiss: Boolean
) : StatementWebViewEffect
