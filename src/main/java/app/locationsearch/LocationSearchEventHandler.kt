/*
 * Routes a LocationSearchEvent to the view model. Back records an analytics tap and then emits a
 * BackClicked output. Every other event calls the matching view model method, passing the event or
 * its value where the method needs one.
 */
package app.locationsearch

import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput

internal class LocationSearchEventHandler(
    private val viewModel: LocationSearchViewModel
) {
    suspend fun handle(event: LocationSearchEvent) {
        when (event) {
            is LocationSearchEvent.Back -> {
                viewModel.analytics.trackEvent("onboardingV2:employer|locationSelect:back.tap")
                viewModel.send(LocationSearchOutputEvent(LocationSearchOutput.BackClicked))
            }
            is LocationSearchEvent.Select -> viewModel.selectLocation(event)
            is LocationSearchEvent.Tapped -> viewModel.onSelectLocationTapped()
            is LocationSearchEvent.Current -> viewModel.handleCurrentLocation()
            is LocationSearchEvent.Loading -> viewModel.updateLoadingState(event.value)
            is LocationSearchEvent.Screen -> viewModel.onPageViewed(event.value)
        }
    }
}
