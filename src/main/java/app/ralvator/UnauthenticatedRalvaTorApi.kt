/*
 * Retrofit interface for login without authentication: it posts a LogInRequest body to
 * registration/login and yields either UserTokenInfoResponse or ErrorInfo.
 */
package app.ralvator

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.uberprocard.model.LogInRequest
import com.alleria.networking.impl.models.UserTokenInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface UnauthenticatedRalvaTorApi {
  @POST("registration/login")
  suspend fun login(@Body requestBody: LogInRequest): Either<UserTokenInfoResponse, ErrorInfo>
}
