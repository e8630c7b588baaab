/*
 * Declares the Retrofit endpoints that are called without a user token. Each suspend method maps
 * one HTTP call, with its path resolved against the Retrofit base URL. Each returns an Either of
 * body or ErrorInfo, and that conversion is left to the call adapter the Retrofit instance is
 * built with.
 */
package app.coroutines3

import app.models.ErrorInfo
import app.network.meta.Timeout
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import com.alleria.networking.impl.manager.v2.model.GetLogInCodeRequest
import com.alleria.networking.impl.manager.v2.model.LocationOrganizationResponse
import com.alleria.networking.impl.manager.v2.model.SignUpRequest
import com.alleria.networking.impl.manager.v2.model.ValidateLogInCodeRequest
import com.alleria.networking.impl.manager.v2.model.ValidateSsoLoginCodeRequest
import com.alleria.networking.impl.models.UserIdResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

interface UnauthenticatedV2Service {
    /**
     * LoginRepository reads this Success for its Authorization header, not for its UserIdResponse
     * body.
     */
    @POST("v2/login/validate-code")
    suspend fun validateLogInCode(@Body request: ValidateLogInCodeRequest): Either<UserIdResponse, ErrorInfo>

    /**
     * formattedToken is sent verbatim as the Authorization header, so the caller must supply the
     * complete header value.
     */
    @POST("v2/login/logout")
    suspend fun logout(@Header("Authorization") formattedToken: String): Either<Unit, ErrorInfo>

    @GET("v2/unspecified-location")
    suspend fun getUnspecifiedLocation(): Either<String, ErrorInfo>

    @POST("v2/login/validate-sso")
    suspend fun validateSsoLogin(@Body request: ValidateSsoLoginCodeRequest): Either<UserIdResponse, ErrorInfo>

    @POST("v2/signup/get-code")
    suspend fun requestSignUpCode(@Body request: PhoneNumberCodeRequest): Either<Unit, ErrorInfo>

    @POST("v2/login/get-code")
    suspend fun requestLogInCode(@Body request: GetLogInCodeRequest): Either<Unit, ErrorInfo>

    @POST("v2/signup")
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    suspend fun signUp(
        @Body request: SignUpRequest,
        @Query("version") version: String,
    ): Either<UserIdResponse, ErrorInfo>

    /**
     * Uses the p1 prefix, unlike the other v2 endpoints, and locationId fills the path segment.
     */
    @GET("p1/locations/{locationId}")
    suspend fun getLocationOrganization(@Path("locationId") locationId: String): Either<LocationOrganizationResponse, ErrorInfo>
}
