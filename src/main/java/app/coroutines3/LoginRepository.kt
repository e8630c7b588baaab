/*
 * Turns the unauthenticated v2 endpoints into log-in results. Sign-up, code validation and SSO
 * validation each build a request, call UnauthenticatedV2Service and pass the response through
 * extractAuthToken, so callers get the Authorization header value rather than the response body.
 * The location lookup keeps only the organization id. The two code-request methods return the
 * service result unchanged. Every method returns an Either, and a Failure from the service reaches
 * the caller untouched.
 */
package app.coroutines3

import app.network.interceptors.stripBearer
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import app.models.StateHolder
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.success
import com.alleria.networking.api.models.failure
import com.alleria.networking.impl.manager.v2.model.SignUpRequest
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import com.alleria.networking.impl.manager.v2.model.GetLogInCodeRequest
import com.alleria.networking.impl.manager.v2.model.ValidateLogInCodeRequest
import com.alleria.networking.impl.manager.v2.model.ValidateSsoLoginCodeRequest
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest

class LoginRepository(private val unauthenticatedV2Service: UnauthenticatedV2Service) {
    /**
     * Keeps only orgId from the location response, which may itself be null. A Failure is returned
     * as is, so its ErrorInfo reaches the caller unchanged.
     */
    suspend fun fetchLocationId(locationId: String): Either<Long?, ErrorInfo> =
        when (val result = unauthenticatedV2Service.getLocationOrganization(locationId)) {
            is Success -> Either.success(result.value.orgId)
            is Failure -> result
        }

    @Suppress("LongParameterList")
    suspend fun signUp(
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

        // A location is sent only when ignoreLocation is exactly false and addLocation has
        // non-blank text. With ignoreLocation null or true, or addLocation null or "  ", locations
        // is an empty list. A null loginCode is sent as an empty string.
        val request = SignUpRequest(
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phone,
            email = email,
            locations =
                if (ignoreLocation == false && addLocation != null && addLocation.isNotBlank()) listOf(addLocation) else emptyList(),
            organizationId = organizationId,
            code = loginCode.orEmpty(),
            employeeId = employeeId,
            terms = terms.map {
                // Each Term's name becomes the request id, and its version is copied across.
                TermRequest(
                    id = it.name, version = it.version
                )
            }
        )
        // The version query parameter is fixed at "1". The service marks this call with its own
        // 60-second Timeout.
        return unauthenticatedV2Service
            .signUp(request, "1")
            .extractAuthToken()
    }

    suspend fun validateLogInCode(
        phone: String,
        code: String
    ): Either<String, ErrorInfo> {
        val request = ValidateLogInCodeRequest(
            phoneNumber = phone,
            code = code
        )
        return unauthenticatedV2Service
            .validateLogInCode(request)
            .extractAuthToken()
    }

    suspend fun validateSsoLogin(
        code: String
    ): Either<String, ErrorInfo> {
        val request = ValidateSsoLoginCodeRequest(code = code)
        return unauthenticatedV2Service
            .validateSsoLogin(request)
            .extractAuthToken()
    }

    // Replaces a successful response with the token read from its Authorization header.
    private fun Either<*, ErrorInfo>.extractAuthToken(): Either<String, ErrorInfo> =
        when (this) {
            is Success -> {
                // The header is read only when the Success also implements StateHolder and exposes
                // raw response metadata. stripBearer runs only on a header that is present, so any
                // missing link in the chain yields null.
                val token = (this as? StateHolder)?.meta?.raw()?.headers?.get("Authorization")
                    ?.stripBearer()

                // A success without a readable token becomes an UnknownError failure carrying 905
                // for both the error and its dialog, so callers never get a success without a
                // token.
                if (token == null) {
                    Either.failure(
                        UnknownError(
                            IllegalStateException("Unable to find token in response header"),
                            905,
                            DialogContent.Error(responseCode = 905)
                        )
                    )
                } else {
                    Either.success(token)
                }
            }
            is Failure -> this
        }

    /** Sends a log-in code to [phone] (v2/login/get-code). */
    suspend fun requestLogInCode(phone: String): Either<Unit, ErrorInfo> =
        unauthenticatedV2Service.requestLogInCode(GetLogInCodeRequest(phone))

    /** Sends a sign-up code to the phone in [request] (v2/signup/get-code). */
    suspend fun sendPhoneNumberCode(request: PhoneNumberCodeRequest): Either<Unit, ErrorInfo> =
        unauthenticatedV2Service.requestSignUpCode(request)
}
