/*
 * Action carrying a date range and target file name for a CSV statement download.
 */
package statements.webview

data class FetchCsvStatement(
    val dateRange: String,
    val intendedFileName: String
) : StatementWebViewAction
