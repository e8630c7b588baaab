/*
 * Declares Retrofit endpoints under the marqeta path for a card-scoped client access token, a list
 * of BIN strings and a one-time user token. Each call suspends and returns either the parsed body
 * or ErrorInfo.
 */
package app.coroutine.continuation

import app.models.ErrorInfo
import retrofit2.http.GET
import retrofit2.http.Query
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.marqeta.model.MarqetaTokenResponse

interface MarqetaService {

    @GET("marqeta/client_access_token")
    suspend fun fetchClientAccessToken(@Query("card_id") cardId: String): Either<MarqetaTokenResponse, ErrorInfo>

    @GET("marqeta/bins")
    suspend fun fetchBins(): Either<List<String>, ErrorInfo>

    @GET("marqeta/one_time_user_token")
    suspend fun fetchOneTimeUserToken(): Either<MarqetaTokenResponse, ErrorInfo>
}
