/*
 * Routes city search effects: back taps are tracked in analytics before a back output is sent, and
 * close taps send a close output. Row taps go to city selection, query changes go to search, and
 * search taps are only tracked.
 */
package app.loading

import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput

internal suspend fun CitySearchViewModel.handleEffectCoroutine(effect: ProfileMarker) {
    when (effect) {
        is HandleBackClick -> {
            analytics.trackEvent("onboardingV2:employer|citySearch:back.tap")
            sendEffect(OutputEffect(CitySearchOutput.BackClicked))
        }
        is HandleCloseClick -> sendEffect(OutputEffect(CitySearchOutput.CloseClicked))
        is HandleCityRowClick -> handleCitySelected(effect.city)
        is HandleSearchClick -> {
            analytics.trackEvent("onboardingV2:employer|citySearch:search.tap")
        }
        is HandleSearchValueChange -> search(effect.query)
    }
}
