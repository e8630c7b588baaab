/*
 * Outputs city search can report: close, back, or continue with the search text and a list of
 * parcelable locations.
 */
package com.alleria.onboarding.signup.api.citysearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ports.Sink

sealed interface CitySearchOutput : Sink {
    @Parcelize data object CloseClicked : CitySearchOutput
    @Parcelize data object BackClicked : CitySearchOutput
    @Parcelize data class Continue(val searchString: String, val locations: List<Parcelable>) : CitySearchOutput
}
