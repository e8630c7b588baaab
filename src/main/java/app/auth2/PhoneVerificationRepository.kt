/*
 * Wraps PhoneAuthService to send two phone-change verification steps and return just the one
 * string each caller needs. Both methods build a request from oldEmail, newEmail and either a code
 * or a token. They pass any Failure through unchanged.
 */
package app.auth2

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.models.VerifyNewPhoneCodeRequest
import com.alleria.networking.impl.models.VerifyNewPhoneTokenRequest

class PhoneVerificationRepository(
    val unauthenticatedAuthService: PhoneAuthService,
) {
    /**
     * The arguments go to VerifyNewPhoneCodeRequest by position, so swapping oldEmail and newEmail
     * would send them swapped. On success only the email from the response is returned.
     */
    suspend fun verifyNewPhoneCode(oldEmail: String, newEmail: String, code: String): Either<String, ErrorInfo> {
        val result = unauthenticatedAuthService.verifyNewPhoneCode(
            VerifyNewPhoneCodeRequest(
                oldEmail,
                newEmail,
                code
            )
        )
        return when (result) {
            is Success -> Success(result.value.email)
            is Failure -> result
        }
    }

    /**
     * This mirrors verifyNewPhoneCode but sends a token and returns the token from
     * UserTokenInfoResponse.
     */
    suspend fun verifyNewPhoneToken(oldEmail: String, newEmail: String, token: String): Either<String, ErrorInfo> {
        val result = unauthenticatedAuthService.verifyNewPhoneToken(
            VerifyNewPhoneTokenRequest(
                oldEmail,
                newEmail,
                token
            )
        )
        return when (result) {
            is Success -> Success(result.value.token)
            is Failure -> result
        }
    }

}
