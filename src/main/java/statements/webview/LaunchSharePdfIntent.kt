/*
 * Effect asking the screen to share the given PDF file.
 */
package statements.webview

import java.io.File

data class LaunchSharePdfIntent(
    val pdf: File
) : StatementWebViewEffect
