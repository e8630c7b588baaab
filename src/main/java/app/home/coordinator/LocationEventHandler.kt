/*
 * Dispatches one WorkplaceResult to the matching view model call inside a coroutine, then returns
 * Unit. Each listed event type maps to exactly one call, except add-workplace results, which act
 * only on one result code.
 */
package app.home.coordinator

import kotlinx.coroutines.CoroutineScope

internal class LocationEventHandler(
    private val event: WorkplaceResult,
    private val viewModel: HomeCoordinatorViewModel
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Event types not listed here match no branch, make no call and still return Unit.
        when (event) {
            is LocationRefreshEvent -> {
                viewModel.initializeNotifications()
            }
            is ClearLocationEvent -> {
                viewModel.loadUserState()
            }
            is LocationFixEvent -> {
                viewModel.loadLocations()
            }
            is HandleChangeLocation -> {
                viewModel.onLocationSelected(event.locationId)
            }
            is HandleAddWorkplaceResult -> {
                // Only a result code of -1 emits ClearLocationEvent; any other code is ignored.
                if (event.resultCode == -1) {
                    viewModel.emitEvent(ClearLocationEvent)
                }
            }
            is HandleLocationData -> {
                viewModel.selectDefaultLocation(event)
            }
            is HandleSelectedLocation -> {
                viewModel.onLocationChosen(event)
            }
            is HandleNavigationSettingsResponse -> {
                viewModel.resolveNavigationTabs(event)
            }
            is FetchLocationInitializationData -> {
                viewModel.saveLocation(event)
            }
        }
        return Unit
    }
}
