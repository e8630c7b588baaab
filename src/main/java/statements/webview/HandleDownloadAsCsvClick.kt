/*
 * Action raised by a CSV download click, carrying only the intended file name.
 */
package statements.webview

data class HandleDownloadAsCsvClick(
    val intendedFileName: String
) : StatementWebViewAction
