/*
 * Runs three async blocks at once: a location fetch, a validation of the same location id, and a
 * session submit. All three start before any await, and their results are then joined in a fixed
 * order.
 */
package app.home.coordinator

import app.models.NTuple2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class DoubleLoadContinuation(
    private val viewModel: HomeCoordinatorViewModel,
    private val locationId: String,
    private val settingsKey: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val deferred1 = scope.async(block = FetchLocationContinuation(viewModel, locationId))
        // The location id is passed as the id to validate, so a blank id short-circuits there.
        val deferred2 = scope.async(block = ValidateLocationIdContinuation(viewModel, locationId))
        val deferred3 = scope.async(block = FetchSettingsContinuation(viewModel))

        // Results are joined in order 1, 2, then 3. If any block throws, its await rethrows and no
        // joined value is returned.
        val nTuple = NTuple2(
            v1 = deferred1.await(),
            v2 = deferred2.await()
        )

        return (nTuple + deferred3.await())
    }
}
