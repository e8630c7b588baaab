/*
 * Declares the Retrofit GET for the dispute balance, which returns the decoded response or an
 * ErrorInfo wrapped in Either.
 */
package app.coroutines2

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.disputes.model.DisputeBalanceResponse
import retrofit2.http.GET

interface DisputeBalanceApi {

    @GET("p2/dispute_balance")
    suspend fun fetchBalance(): Either<DisputeBalanceResponse, ErrorInfo>
}
