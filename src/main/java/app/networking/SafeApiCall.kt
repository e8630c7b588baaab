package app.networking

import app.models.ErrorInfo
import app.models.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure

/**
 * Runs an API call and returns its result; an exception thrown by the call becomes a failure with
 * the generic error code 905 (the same mapping the repositories write out by hand).
 */
suspend fun <S> safeApiCall(block: suspend () -> Either<S, ErrorInfo>): Either<S, ErrorInfo> =
    try {
        block()
    } catch (e: Exception) {
        Failure(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
    }
