/*
 * Runs the view model's getUserLocations use case for one location id, as the location-fetch block
 * of DoubleLoadContinuation.
 */
package app.home.coordinator

import kotlinx.coroutines.CoroutineScope

internal class FetchLocationContinuation(
    private val viewModel: HomeCoordinatorViewModel,
    private val locationId: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.getUserLocations.execute(locationId, false, false)
    }
}
