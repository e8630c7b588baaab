/*
 * Declares two suspending Retrofit POST endpoints used without authentication. Retrofit generates
 * the implementation and sends each request object as the body through its configured converter.
 * The Either of parsed response or ErrorInfo comes from the call adapter of the Retrofit instance
 * that creates this service.
 */
package app.location.unauthenticated

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.location.model.UnauthenticatedLocationRequest
import com.alleria.networking.impl.manager.location.model.UnauthenticatedLocationResponse
import com.alleria.networking.impl.manager.location.model.VerifyPasscodeRequest
import com.alleria.networking.impl.manager.location.model.VerifyPasscodeResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface UnauthenticatedLocationService {
    /**
     * The paths are relative, so they resolve against the Retrofit base URL.
     */
    @POST("verify_passcode")
    suspend fun verifyPasscode(
        @Body verifyPasscodeRequest: VerifyPasscodeRequest
    ): Either<VerifyPasscodeResponse, out ErrorInfo>

    @POST("get_unauthenticated_settings")
    suspend fun getUnauthenticatedSettings(
        @Body unauthenticatedLocationRequest: UnauthenticatedLocationRequest
    ): Either<UnauthenticatedLocationResponse, out ErrorInfo>
}
