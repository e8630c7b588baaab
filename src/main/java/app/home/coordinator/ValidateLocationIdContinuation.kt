/*
 * Fetches and persists user details for a location id, then maps the response through
 * ValidateLocationId. For a blank id it returns a bare failure instead.
 */
package app.home.coordinator

import com.alleria.networking.api.models.Failure
import app.ui5.ValidateLocationId
import kotlinx.coroutines.CoroutineScope

internal class ValidateLocationIdContinuation(
    private val viewModel: HomeCoordinatorViewModel,
    private val locationId: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A blank id skips the lookup and is returned without being mapped.
        if (locationId.isBlank()) {
            // Whitespace-only ids count as blank too.
            return Failure(Unit)
        }
        val logResponse = viewModel.getAndPersistUserDetails.execute(locationId)
        return ValidateLocationId(logResponse)
    }
}
