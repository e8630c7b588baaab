package statements.webview

import java.io.File

/** What the statement web view screen asks its view model to do. */
interface StatementWebViewAction {

    /** Show the statement: from the cached page when it was just generated, else from the server. */
    object LoadStatementHtml : StatementWebViewAction

    /** Read whether the account is a business one (the download offers CSV then). */
    object LoadAccount : StatementWebViewAction

    /** The page was printed to [file] (null when printing failed). */
    data class StatementPdfReady(val file: File?) : StatementWebViewAction

    /** The download button: business accounts pick a format, others share the PDF. */
    data class OpenStatementFile(val isBusiness: Boolean) : StatementWebViewAction

    /** Export the statement of [dateRange] as CSV into the cache file [intendedFileName]. */
    data class DownloadStatement(val dateRange: String, val intendedFileName: String) : StatementWebViewAction

    /** The format sheet's PDF option. */
    object SharePdf : StatementWebViewAction

    /** The format sheet was dismissed. */
    object DismissBottomSheet : StatementWebViewAction

    /** The screen's back button. */
    object BackClicked : StatementWebViewAction
}
