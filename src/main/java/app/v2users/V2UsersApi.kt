/*
 * Declares the Retrofit endpoints for user data. Each relative path is resolved against the
 * client's base URL, and each suspend call yields an Either that holds either the payload or an
 * ErrorInfo, which the repository unpacks.
 */
package app.v2users

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.UserSettingsResponse
import com.alleria.networking.impl.manager.v2users.model.LocationResponse
import com.alleria.networking.impl.manager.v2users.model.NavigationSettingsResponse
import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.alleria.networking.impl.manager.v2users.model.UserDetailsResponse
import com.alleria.networking.impl.manager.v2users.model.VerifyUpdateAddressRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface V2UsersApi {

    /**
     * The bare user id is the whole relative path, so this fetches the user resource itself.
     */
    @GET("{userId}")
    suspend fun getUserDetails(@Path("userId") userId: String): Either<UserDetailsResponse, ErrorInfo>

    @GET("{userId}/locations")
    suspend fun getLocations(@Path("userId") userId: String): Either<List<LocationResponse>, ErrorInfo>

    @GET("{userId}/locations/{locationId}/navigation_settings")
    suspend fun getNavigationSettings(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String
    ): Either<NavigationSettingsResponse, ErrorInfo>

    @GET("{user_id}/settings")
    suspend fun getUserSettings(@Path("user_id") userId: String): Either<UserSettingsResponse, ErrorInfo>

    /**
     * The body reuses the response type, so settings are sent in the same shape in which they are
     * read.
     */
    @PATCH("{user_id}/settings")
    suspend fun updateUserSettings(
        @Path("user_id") userId: String,
        @Body userSettings: UserSettingsResponse
    ): Either<Unit, ErrorInfo>

    /**
     * This PUT carries no body, only the two ids in the path.
     */
    @PUT("{user_id}/locations/{location_id}")
    suspend fun updateLocation(
        @Path("user_id") userId: String,
        @Path("location_id") locationId: String
    ): Either<Unit, ErrorInfo>

    /**
     * This shares its path with updateAddressCode; only the HTTP verb and the body, which here
     * also carries a code, tell the two apart.
     */
    @POST("update_address")
    suspend fun verifyUpdateAddress(@Body requestBody: VerifyUpdateAddressRequest): Either<Unit, ErrorInfo>

    @PUT("update_address")
    suspend fun updateAddressCode(@Body requestBody: UpdateAddressCodeRequest): Either<Unit, ErrorInfo>

}
