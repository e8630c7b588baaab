package app.zendesk

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.zendesk.model.ZendeskTokenResponse
import hp.f_2

/**
 * Service interface whose single call fetches the messaging auth response as an Either of response
 * or error.
 */
interface ZendeskTokenService {
  @f_2("zendesk/sdk_auth/messaging")
  suspend fun fetchMessagingAuth(): Either<ZendeskTokenResponse, ErrorInfo>
}
