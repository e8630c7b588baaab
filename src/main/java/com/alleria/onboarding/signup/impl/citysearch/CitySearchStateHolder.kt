/*
 * Holds the city search dialog data as a Parcelize DialogType, so it can be stored in a Bundle.
 */
package com.alleria.onboarding.signup.impl.citysearch

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
internal data class CitySearchStateHolder(
    val orgId: Long?,
    val orgName: String,
    val showClose: Boolean,
    val cities: List<String>,
) : DialogType
