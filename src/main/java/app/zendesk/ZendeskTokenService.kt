/*
 * Retrofit interface declaring a suspending GET of zendesk/sdk_auth/messaging that returns either
 * a ZendeskTokenResponse or an ErrorInfo.
 */
package app.zendesk

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.zendesk.model.ZendeskTokenResponse
import retrofit2.http.GET

internal interface ZendeskTokenService {
  @GET("zendesk/sdk_auth/messaging")
  suspend fun fetchMessagingAuth(): Either<ZendeskTokenResponse, ErrorInfo>
}
