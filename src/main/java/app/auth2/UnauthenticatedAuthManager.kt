package app.auth2

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.map
import com.alleria.networking.impl.manager.auth.model.TokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** A workplace's own sign-in by user name and password (no JWT); the body is location_id, username, password. */
interface UnauthenticatedAuthService {
    @POST("location_login")
    suspend fun login(@Body request: Map<String, String>): Either<TokenResponse, ErrorInfo>
}

class UnauthenticatedAuthManager(val unauthenticatedAuthService: UnauthenticatedAuthService) {
    /** Signs in at [locationId]; a success carries the session token. */
    suspend fun login(locationId: String, username: String, password: String): Either<String, ErrorInfo> =
        unauthenticatedAuthService.login(mapOf("location_id" to locationId, "username" to username, "password" to password)).map { it.token }
}
