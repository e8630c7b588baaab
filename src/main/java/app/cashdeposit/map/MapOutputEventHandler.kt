/*
 * Routes each map screen event to the matching CashDepositMapViewModel action. Some events update
 * view state, some emit one-off events such as SendOutput or LaunchDirectionsApp, and some start
 * or cancel the location load.
 */
package app.cashdeposit.map

import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapOutput.CloseClicked
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapOutput.LearnMoreClicked

internal suspend fun CashDepositMapViewModel.handleMapOutputEvent(mapEvent: MapEvent) {
    // The directions target is a google.navigation URI built from the event's latitude and
    // longitude, separated by a comma and a space. A null loadJob makes CancelLoadingEvent do
    // nothing.
    when (mapEvent) {
        is HandleClusterItemClick -> updateMerchantLocation(mapEvent)
        is InitializeEvent -> updateCashDepositState(mapEvent)
        is GetDirectionsClick -> sendEvent(
            LaunchDirectionsApp(
                "google.navigation:q=${mapEvent.latitude}, ${mapEvent.longitude}".toString()
            )
        )

        is CloseClickedEvent -> sendEvent(SendOutput(CloseClicked))
        is LearnMoreClickedEvent -> sendEvent(SendOutput(LearnMoreClicked))
        is CancelLoadingEvent -> loadJob?.cancel()
        is FetchCashDepositLocations -> startLoading(mapEvent)
        is LoadMapStateEvent -> loadMapState()
        is LoadPreferencesEvent -> loadPreferences()
        is OnResumeEvent -> emitLocationEnabled(mapEvent.hasLocationPermission)
        is HandlePermissionResult -> handlePermissionResult(mapEvent)
        is LocationZoomEvent -> handleLocationZoom()
        is ReturningPermissionsEvent -> updateRecenterButton(mapEvent.hasLocationPermission)
        is MapClickedEvent -> clearSelectedLocation()
    }
}
