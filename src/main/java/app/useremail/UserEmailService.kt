package app.useremail

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.useremail.model.UpdateEmailRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Handles sending update and verification requests to the API related to the user's email
 */
interface UserEmailService {

    /**
     * Request email address update for authenticated user
     */
    @POST("email")
    suspend fun updateEmail(
        @Body requestBody: UpdateEmailRequest
    ): Either<Unit, ErrorInfo>

    /**
     * Request Account Verification sent to the authenticated user's email
     */
    @POST("email/verify-account")
    suspend fun requestAccountVerification(): Either<Unit, ErrorInfo>

    /**
     * Get the value endpoints for Account Verification for the authenticated user
     */
    @GET("email/verify-account")
    suspend fun getAccountVerification(@Query("token") token: String): Either<Unit, ErrorInfo>


    /**
     * Get the value endpoints for Email Verification for the authenticated user
     */
    @GET("email/verify")
    suspend fun getEmailVerification(@Query("token") token: String): Either<Unit, ErrorInfo>

}
