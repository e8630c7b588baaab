package app.continuation

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Either

class DefaultOrgRepository(private val unauthenticatedWhiteLabelService: UnauthenticatedWhiteLabelService) {

    // Maps a successful response to the org id; a failure is passed through unchanged.
    suspend fun getDefaultOrgId(): Either<Long, ErrorInfo> {
        // This call is made without user credentials, so it can run before sign-in.
        val result = unauthenticatedWhiteLabelService.getDefaultOrg()
        // Only the org id is kept from the response. An ErrorInfo failure is returned as the same
        // object, not rewrapped.
        return when (result) {
            is Success -> Success(result.value.orgId)
            is Failure -> result
        }
    }
}
