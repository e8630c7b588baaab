package app.statements

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Interface for the statements api.
 *
 * Lists the available statements, downloads a monthly statement and generates a statement
 * for an adhoc date range.
 */
interface StatementsApi {

    /**
     * Builds a statement for the given start and end dates; the Accept header selects the response
     * format and the body comes back as a string.
     */
    @GET("statements/adhoc/generate")
    suspend fun generateAdhocStatement(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Header("Accept") accept: String,
    ): Either<String, ErrorInfo>

    /**
     * Fetches one monthly statement by month and year as a string body.
     */
    @GET("statements/download")
    suspend fun downloadStatement(
        @Query("month") month: Int,
        @Query("year") year: Int,
        @Header("Accept") accept: String,
    ): Either<String, ErrorInfo>

    /**
     * Lists available statements as strings, or an ErrorInfo on failure.
     */
    @GET("statements")
    suspend fun listStatements(): Either<List<String>, ErrorInfo>
}
