/*
 * Starts three blocks concurrently: a fetch for a location and navigation key, a request for a
 * settings key, and a refresh. It then joins their results in a fixed order.
 */
package app.home.coordinator

import app.models.NTuple2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class TripleLoadContinuation(
    private val viewModel: HomeCoordinatorViewModel,
    private val locationId: String,
    private val navigationKey: String,
    private val settingsKey: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val deferred1 = scope.async(
            block = SuspendFetch(
                p1 = viewModel,
                p2 = locationId,
                p3 = navigationKey
            )
        )
        val deferred2 = scope.async(
            block = SuspendRequest(
                p1 = viewModel,
                p2 = settingsKey
            )
        )
        val deferred3 = scope.async(
            block = SuspendRefresh(
                p1 = viewModel
            )
        )

        // The first two results are paired before the third is awaited. An exception from any
        // block is rethrown by its await, and then nothing is returned.
        val nTuple = NTuple2(
            v1 = deferred1.await(),
            v2 = deferred2.await()
        )

        return (nTuple + deferred3.await())
    }
}
