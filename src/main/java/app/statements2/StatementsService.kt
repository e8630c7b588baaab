/*
 * Declares Retrofit GET calls to statements/export that return raw bytes or ErrorInfo. One call
 * filters by a single year_month value, and the other by start_date and end_date.
 */
package app.statements2

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import retrofit2.http.GET
import retrofit2.http.Query

interface StatementsService {
    @GET("statements/export")
    suspend fun exportStatementsByMonth(@Query("year_month") yearMonth: String): Either<ByteArray, ErrorInfo>

    @GET("statements/export")
    suspend fun exportStatementsByDateRange(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Either<ByteArray, ErrorInfo>
}
