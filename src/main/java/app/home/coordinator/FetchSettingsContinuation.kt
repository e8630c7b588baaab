/*
 * Submits the session and turns the outcome into a success or a failure. It then passes that
 * through ValidateLocationId as the settings block's async result.
 */
package app.home.coordinator

import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.ui5.ValidateLocationId
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineScope

internal class FetchSettingsContinuation(
    private val viewModel: HomeCoordinatorViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = ValidateLocationId(
        try {
            viewModel.sessionManager.submit()
            // Success(Unit) is what this code returns after a successful submit.
            Success(Unit)
        } catch (e: Exception) {
            // Any exception from submit becomes a failure that carries 905 as both the error code
            // and the dialog response code, so the awaiting caller receives a value instead of the
            // exception.
            Either.toFailure(
                UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            )
        }
    )
}
