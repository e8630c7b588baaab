package app.zendesk

import app.models.Failure
import app.models.Success

class ZendeskTokenRepository(
  val zendeskTokenService: ZendeskTokenService
) {
  /**
   * A failed result is passed through unchanged; only the success value is narrowed to its token.
   */
  suspend fun fetchToken() = when (val result = zendeskTokenService.fetchMessagingAuth()) {
    is Failure -> result
    is Success -> Success(result.value.token)
  }
}
