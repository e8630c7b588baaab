/*
 * Retrofit endpoint for the current month's user stats, returned as an Either of the response or
 * ErrorInfo.
 */
package app.resume

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.atmfee.model.InNetworkAtmFeeInfoResponse
import retrofit2.http.GET

interface AtmFeeService {
    @GET("users/stats/current_month")
    suspend fun fetchCurrentMonthStats(): Either<InNetworkAtmFeeInfoResponse, ErrorInfo>
}
