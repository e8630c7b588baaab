/*
 * Fetches Marqeta tokens through MarqetaService and keeps only the token string. On success it
 * wraps that string in MarqetaToken, and on failure it returns the error result unchanged.
 */
package app.coroutine.continuation

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.wallet4.MarqetaToken
import com.alleria.networking.api.models.Either

class MarqetaTokenRepository(private val walletMarqetaService: MarqetaService) {

    /**
     * The argument named cardToken is sent as the card_id query parameter.
     */
    suspend fun fetchClientAccessToken(cardToken: String): Either<MarqetaToken, ErrorInfo> =
        when (val result = walletMarqetaService.fetchClientAccessToken(cardToken)) {
            is Success -> Success(MarqetaToken(result.value.token))
            is Failure -> result
        }

    suspend fun fetchOneTimeUserToken(): Either<MarqetaToken, ErrorInfo> =
        when (val result = walletMarqetaService.fetchOneTimeUserToken()) {
            is Success -> Success(MarqetaToken(result.value.token))
            is Failure -> result
        }
}
