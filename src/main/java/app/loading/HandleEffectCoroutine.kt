package app.loading

import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput

/**
 * Routes city-search effects. Back and close become outputs, a row tap selects the city, text
 * changes run a search, and a search tap only records analytics.
 */
suspend fun CitySearchViewModel.handleEffectCoroutine(effect: ProfileMarker) {
    when (effect) {
        is HandleBackClick -> {
            analytics.track("onboardingV2:employer|citySearch:back.tap")
            emit(SendOutput(CitySearchOutput.BackClicked))
        }
        is HandleCloseClick -> emit(SendOutput(CitySearchOutput.CloseClicked))
        is HandleCityRowClick -> handleCitySelected(effect.city)
        is HandleSearchClick -> {
            analytics.track("onboardingV2:employer|citySearch:search.tap")
        }
        is HandleSearchValueChange -> search(effect.query)
    }
}
