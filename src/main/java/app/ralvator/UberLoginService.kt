/*
 * Calls the unauthenticated login endpoint with a phone number and verification code. A successful
 * response is narrowed to its token string, and a failure is passed through unchanged.
 */
package app.ralvator

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.uberprocard.model.LogInRequest

class UberLoginService(
  val unauthenticatedRalvaTorService: UnauthenticatedRalvaTorApi
) {
  // Logs in and keeps only the token of a successful response.
  suspend fun login(phoneNumber: String, verificationCode: String): Either<String, ErrorInfo> {
    // The Failure result can be returned as it is because its ErrorInfo error side already matches
    // this method's return type.
    return when (val result = unauthenticatedRalvaTorService.login(
        LogInRequest(phoneNumber, verificationCode)
    )) {
      is Success -> Success(result.value.token)
      is Failure -> result
    }
  }
}
