/*
 * Requests messaging auth through ZendeskTokenService, passes a Failure through unchanged and
 * turns a Success into a Success holding only its token string.
 */
package app.zendesk

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

class ZendeskTokenRepository internal constructor(
  internal val zendeskTokenService: ZendeskTokenService
) {
  suspend fun fetchToken(): com.alleria.networking.api.models.Either<String, ErrorInfo> = when (val result = zendeskTokenService.fetchMessagingAuth()) {
    is Failure -> result
    is Success -> Success(result.value.token)
  }
}
