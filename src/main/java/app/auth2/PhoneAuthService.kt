/*
 * Declares the Retrofit POST endpoints for moving an account to a new phone number. Each call
 * sends a request model as its JSON body and returns an Either of the response model or an
 * ErrorInfo. PhoneVerificationRepository uses verifyNewPhoneCode and verifyNewPhoneToken.
 */
package app.auth2

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.models.NewPhoneNumberCodeRequest
import com.alleria.networking.impl.models.PhonePasscodeMatchRequest
import com.alleria.networking.impl.models.UserTokenInfoResponse
import com.alleria.networking.impl.models.VerifyNewPhoneCodeRequest
import com.alleria.networking.impl.models.VerifyNewPhoneCodeResponse
import com.alleria.networking.impl.models.VerifyNewPhoneTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface PhoneAuthService {
    /**
     * The response's email field is the value the repository hands back.
     */
    @POST("verify-new-phone-number-code")
    suspend fun verifyNewPhoneCode(@Body request: VerifyNewPhoneCodeRequest): Either<VerifyNewPhoneCodeResponse, ErrorInfo>

    /**
     * Success here carries no payload, so only the Success or Failure outcome matters.
     */
    @POST("verify-phone-number-passcode-match")
    suspend fun verifyPhonePasscodeMatch(@Body request: PhonePasscodeMatchRequest): Either<Unit, ErrorInfo>

    @POST("verify-new-phone-number-token")
    suspend fun verifyNewPhoneToken(@Body request: VerifyNewPhoneTokenRequest): Either<UserTokenInfoResponse, ErrorInfo>

    /**
     * Success carries no payload.
     */
    @POST("send-new-phone-number-code")
    suspend fun sendNewPhoneNumberCode(@Body request: NewPhoneNumberCodeRequest): Either<Unit, ErrorInfo>
}
