package app.repository

import com.alleria.networking.api.models.Either
import app.coroutines3.LoginRepository
import app.coroutines3.UnauthenticatedV2Service
import analytics.braze.OnboardingAnalytics
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.models.api.terms.Term
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest

class UnauthenticatedV2Repository(
    val unauthenticatedV2Manager: LoginRepository,
    private val firebaseTracker: OnboardingAnalytics,
    private val unauthenticatedV2Service: UnauthenticatedV2Service,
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

    /** Sends a log-in code to [phone]. */
    suspend fun getLogInCode(phone: String): Either<Unit, ErrorInfo> = unauthenticatedV2Manager.requestLogInCode(phone)

    /** Checks the log-in [code] sent to [phone]; a success carries the session token. */
    suspend fun validateLogInCode(phone: String, code: String): Either<String, ErrorInfo> =
        unauthenticatedV2Manager.validateLogInCode(phone, code)

    /** Sends the sign-up code to the phone in [request] (sign-up and claim-account flows). */
    suspend fun sendPhoneCode(request: PhoneNumberCodeRequest): Either<Unit, ErrorInfo> = unauthenticatedV2Manager.sendPhoneNumberCode(request)

    /** The location id a user without a workplace joins (v2/unspecified-location; the add-workplace skip path). */
    suspend fun getUnauthenticatedLocationId(): Either<String, ErrorInfo> = unauthenticatedV2Service.getUnspecifiedLocation()
}
