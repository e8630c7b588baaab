/*
 * Signs a user in before authentication and reports the username to the onboarding tracker only
 * when the login succeeds.
 */
package app.repository

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import app.auth2.UnauthenticatedAuthManager
import analytics.braze.OnboardingAnalytics as FirebaseTracker
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

class SignInRepository(
    val unauthenticatedAuthManager: UnauthenticatedAuthManager,
    val firebaseTracker: FirebaseTracker
) {
    suspend fun signInUnauthenticated(
        locationId: String,
        username: String,
        password: String
    ): Either<Any, ErrorInfo> {
        // A failure is rewrapped with the same error, and nothing is tracked for it.
        return when (val result = unauthenticatedAuthManager.login(
            locationId = locationId,
            username = username,
            password = password
        )) {
            is Failure -> Failure(result.error)
            is Success -> {
                // The username is passed as the email to track, only after the login has
                // succeeded.
                firebaseTracker.trackEmail(email = username)
                Success(result.value)
            }
        }
    }
}
