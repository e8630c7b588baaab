package app.models

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] and hands its value to [onSuccess] or its error to [onFailure]; an exception thrown
 * by [block] goes to [onFailure] as an [UnknownError] (code 905).
 */
suspend fun <T> tryOrDefault(
    block: suspend () -> Either<T, ErrorInfo>,
    onSuccess: suspend (T) -> Unit,
    onFailure: suspend (ErrorInfo) -> Unit,
) {
    val result = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onFailure(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        return
    }
    when (result) {
        is Success -> onSuccess(result.value)
        is Failure -> onFailure(result.error)
    }
}
