/*
 * Action that puts cached statement HTML into the view state unchanged.
 */
package statements.webview

data class HandleCachedStatementHtml(
    val html: String
) : StatementWebViewAction
