package statementwebview

import statements.webview.StatementWebViewAction
import statements.webview.StatementWebViewEffect
import java.io.File

/** The web view was printed to [file] (null when printing failed). */
data class HandleGeneratedPdf(val file: File?) : StatementWebViewAction

/** A dialog of the screen was dismissed; [closeOnDismiss] leaves the screen as well. */
data class ScreenVisibleAction(val closeOnDismiss: Boolean) : StatementWebViewAction

/** Read the just-generated statement page from the app's files and hand it back as HandleCachedStatementHtml. */
object RetrieveStatementHtml : StatementWebViewEffect
