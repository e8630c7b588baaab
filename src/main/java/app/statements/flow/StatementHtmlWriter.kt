/*
 * Writes an HTML string to an app-private file through the coordinator activity and reports true
 * once the bytes are written.
 */
package app.statements.flow

import android.content.Context
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity

class StatementHtmlWriter(
    private val activity: StatementsCoordinatorActivity,
    private val html: String,
) {

    /**
     * A failure while opening or writing surfaces as an exception rather than a false result.
     */
    suspend fun write(): Boolean {
        var file: java.io.OutputStream? = null
        try {
            // MODE_PRIVATE replaces any earlier statementHtml.txt content instead of appending to
            // it.
            file = activity.openFileOutput("statementHtml.txt", Context.MODE_PRIVATE)
            file.write(html.toByteArray())
            return true
        } finally {
            // The stream is null only when openFileOutput threw, so there is nothing to close.
            if (file != null) {
                file.close()
            }
        }
    }
}
