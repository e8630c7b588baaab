package app.repository

import app.models.ErrorInfo
import android.content.Context
import app.statements.StatementsServiceHolder
import app.statements2.StatementsRepository as P2StatementsRepository
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.map
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

class StatementsRepository(private val statementsManager: StatementsServiceHolder, 
                           private val p2StatementsManager: P2StatementsRepository, 
                           private val context: Context) {
    /**
     * Exports the statement for a date range and, on success, writes its bytes to the cache under
     * filename.
     */
    suspend fun fetchP2Statement(startDate: String, endDate: String, filename: String) = 
        when (val result = p2StatementsManager.p2StatementsService.exportStatementsByDateRange(startDate, endDate)) {
            is Failure -> result
            is Success -> writeStatementToCache(result.value, filename, context)
        }

    /**
     * Builds the statement for a date range (yyyy-MM-dd) as HTML, to be shown in a web view.
     */
    suspend fun fetchP2Statement(startDate: String, endDate: String): Either<String, ErrorInfo> =
        statementsManager.statementsApi.generateAdhocStatement(startDate, endDate, "text/html")

    /**
     * Same as the range export but for one month; failures are returned unchanged.
     */
    suspend fun fetchStatementPdf(yearMonth: String, filename: String) = when (val result = p2StatementsManager.p2StatementsService.exportStatementsByMonth(yearMonth)){
        is Failure -> result
        is Success -> writeStatementToCache(result.value, filename, context)
    }

    companion object {
        /**
         * Writes the bytes into a fixed subfolder of the app cache, overwriting any file with the
         * same name, and returns the filename.
         */
        fun writeStatementToCache(byteArray: ByteArray, filename: String, context: Context): Either<Any, ErrorInfo> {
            return try {
                val folder = File(context.cacheDir, "branchwalletcsvstatement")
                if (!folder.exists()) {
                    // Creates the folder on first use, including missing parents.
                    folder.mkdirs()
                }

                val file = File(folder, filename)
                FileOutputStream(file).use { it.write(byteArray) }

                Success(filename)
            } catch (e: Exception) {
                // Any exception becomes a failure with code 905 and a generic error dialog instead
                // of propagating.
                Timber.d(e)
                Either.failure(
                    UnknownError(
                        e,
                        905,
                        DialogContent.Error()
                    )
                )
            }
        }
    }

    /**
     * The months that have a statement, newest first (GET statements answers "yyyy-MM" strings),
     * as the statements list's rows: date "Mar 2024", month "3", year "2024", monthName "March".
     */
    suspend fun fetchStatements(): Either<List<StatementItemElement>, ErrorInfo> =
        statementsManager.statementsApi.listStatements().map { months ->
            months.mapNotNull { value ->
                runCatching { java.time.YearMonth.parse(value) }.getOrNull()?.let { yearMonth ->
                    StatementItemElement(
                        date = yearMonth.format(java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.US)),
                        month = yearMonth.monthValue.toString(),
                        year = yearMonth.year.toString(),
                        monthName = yearMonth.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US),
                    )
                }
            }
        }

    /** One month's statement in [mediaType] (the statement web view asks for "application/json"). */
    suspend fun fetchJson(month: Int, year: Int, mediaType: String): Either<String, ErrorInfo> =
        statementsManager.statementsApi.downloadStatement(month, year, mediaType)
}
