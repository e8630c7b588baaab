/*
 * Effect asking the screen to share the CSV file with this name.
 */
package statements.webview

data class LaunchShareCsvIntent(
    val fileName: String
) : StatementWebViewEffect
