/*
 * Declares the HTTP endpoints for email verification, passcodes (access codes) and account status
 * as a Retrofit interface. Each method gives a verb and a path relative to the client's base URL.
 * Each returns an Either holding either the response model or an ErrorInfo, and that ErrorInfo is
 * what AuthRepository passes back on Failure. Version numbers travel as a "version" query
 * parameter, and request objects travel as serialized bodies.
 */
package app.auth2

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.auth.model.EmailVerifiedResponse
import com.alleria.networking.impl.manager.auth.model.PasscodeResponse
import com.alleria.networking.impl.manager.auth.model.SyviViaRequest
import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest
import com.alleria.networking.impl.manager.auth.model.TokenResponse
import com.alleria.networking.impl.manager.auth.model.ValidatePasscodeRequest
import com.alleria.networking.impl.models.UserIdResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {

    /**
     * This POST has no body, and its response supplies the user id that AuthRepository.getUserId
     * reads.
     */
    @POST("email-verification")
    suspend fun requestEmailVerification(): Either<UserIdResponse, ErrorInfo>

    /**
     * The version is sent as ?version=<n>, and success carries no data.
     */
    @POST("access_code/reset")
    suspend fun resetAccessCode(@Query("version") version: Int): Either<Unit, ErrorInfo>

    /**
     * AuthRepository.isEmailVerified reads the isVerified string from this response.
     */
    @GET("email-verified")
    suspend fun getEmailVerified(): Either<EmailVerifiedResponse, ErrorInfo>

    @POST("access_code")
    suspend fun setNewPasscode(@Body request: SetNewPasscodeRequest): Either<Unit, ErrorInfo>

    /**
     * The response token is what AuthRepository.validatePasscodeToken returns.
     */
    @POST("access_code/token")
    suspend fun validatePasscode(@Body request: ValidatePasscodeRequest): Either<TokenResponse, ErrorInfo>

    /**
     * This call needs both a SyviViaRequest body and the version query.
     */
    @POST("access_code/reset_confirm")
    suspend fun confirmPasscodeReset(@Body request: SyviViaRequest, @Query("version") version: Int): Either<Unit, ErrorInfo>

    /**
     * AuthRepository.hasPasscode reads hasPasscodeString from this response.
     */
    @GET("access_code")
    suspend fun getPasscode(): Either<PasscodeResponse, ErrorInfo>

    /** Whether the user's account is disabled at [locationId]: {"disabled": true|false}. */
    @GET("account_status")
    suspend fun getAccountStatus(@Query("location_id") locationId: String): Either<Map<String, Any?>, ErrorInfo>
}
