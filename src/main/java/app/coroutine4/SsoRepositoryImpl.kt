/*
 * Checks an SSO token through SsoService and returns an Either. It returns Success with the domain
 * model when the response is successful and has a body, and Failure with a network error
 * otherwise. A non-success response goes to parseErrorResponse, which decodes the error body with
 * Moshi into a dialog message and keeps the raw HTTP status. Exceptions are mapped too: an
 * unreachable host, a refused connection or a timeout becomes a no-internet error, and anything
 * else becomes an unknown error with code 905.
 */
package app.coroutine4

import com.alleria.networking.api.models.Failure
import app.models.ErrorInfo as NetworkError
import app.models.NoInternetError
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.repository.SsoRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue.StringValue
import com.alleria.models.api.sso.SsoValidation
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.GenericException
import com.alleria.networking.impl.manager.sso.model.SsoErrorResponse
import com.squareup.moshi.Moshi
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class SsoRepositoryImpl(
    private val ssoService: SsoService,
    private val moshi: Moshi,
) : SsoRepository {

    override suspend fun validateToken(ssoToken: String): Either<SsoValidation?, NetworkError?> =
        try {
            val response = ssoService.validate(ssoToken)

            // A successful status with a null body also takes the failure branch, so
            // parseErrorResponse must cope with a missing error body.
            val wrappedValidation = response.body()?.takeIf { response.isSuccessful }
            if (wrappedValidation != null) {
                Success(wrappedValidation.ssoValidationResponse.toDomainModel())
            } else {
                Failure(parseErrorResponse(response))
            }
        } catch (e: Exception) {
            when (e) {
                // consider UnknownHostException/ConnectException/SocketTimeoutException equivalent to no internet
                is UnknownHostException, is ConnectException, is SocketTimeoutException -> Failure(
                    NoInternetError(DialogContent.NoInternet())
                )
                else -> Failure(
                    UnknownError(
                        error = e,
                        responseCode = 905,
                        dialogContent = DialogContent.Error(),
                    )
                )
            }
        }

    /**
     * The status is read outside the try, so both the decoded error and the fallback error carry
     * it. For example, a 401 whose body decodes gives responseCode 401 with the decoded text, and
     * a 401 whose body fails to decode gives responseCode 401 with the default dialog.
     */
    private fun parseErrorResponse(response: Response<*>): UnknownError {
        val errorCode = response.raw().code
        return try {
            val ssoErrorResponseAdapter = moshi.adapter(SsoErrorResponse::class.java).nullSafe()
            // Calling string() consumes the error body, so it is read only once here. A missing
            // body becomes an empty string, and any exception from parsing it falls to the catch
            // below.
            val errorResponse = ssoErrorResponseAdapter.fromJson(response.errorBody()?.string() ?: "")
            // When the decoded response or its error text is null, the dialog message is passed as
            // null.
            val errorMessage = errorResponse?.error?.let { StringValue(it) }
            UnknownError(
                error = GenericException(errorResponse?.error),
                responseCode = errorCode,
                dialogContent = DialogContent.Error(message = errorMessage),
            )
        } catch (e: Exception) {
            UnknownError(
                error = e,
                responseCode = errorCode,
                dialogContent = DialogContent.Error(),
            )
        }
    }
}
