package app.repository

import com.alleria.networking.api.models.Either
import app.coroutines3.LoginRepository
import analytics.braze.OnboardingAnalytics
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.models.api.terms.Term

class UnauthenticatedV2Repository(
    private val unauthenticatedV2Manager: LoginRepository,
    private val firebaseTracker: OnboardingAnalytics
) {

    @Suppress("ParameterListWrapping")
    suspend fun submitAndTrack(
        firstName: String,
        lastName: String,
        phone: String,
        email: String,
        addLocation: String?,
        organizationId: Long?,
        loginCode: String?,
        employeeId: String?,
        terms: List<Term>,
        ignoreLocation: Boolean?
    ): Either<String, ErrorInfo> {
        val response = unauthenticatedV2Manager.signUp(
            firstName,
            lastName,
            phone,
            email,
            addLocation,
            organizationId,
            loginCode,
            employeeId,
            terms,
            ignoreLocation
        )

        // Tracking runs only after a successful sign-up; a failure is rewrapped with the same
        // error and nothing is tracked.
        return when (response) {
            is Success -> {
                val result = response.value
                // Tracking is called with the submitted form values, not with anything from the
                // response, and is not awaited for success before returning.
                firebaseTracker.trackEmail(
                    firstName = firstName,
                    lastName = lastName,
                    phone = phone,
                    email = email,
                    status = true
                )
                Success(result)
            }
            is Failure -> Failure(response.error)
        }
    }

    /** Exchanges the SSO log-in [code] for the session token (v2/login/validate-sso). */
    suspend fun validateToken(code: String): Either<String, ErrorInfo> =
        unauthenticatedV2Manager.validateSsoLogin(code)
}
