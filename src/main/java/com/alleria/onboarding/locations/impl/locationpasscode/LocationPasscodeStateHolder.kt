/*
 * Parcelable dialog-type payload that carries just one locationId string.
 */
package com.alleria.onboarding.locations.impl.locationpasscode

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType as ContentBase

@Parcelize
internal data class LocationPasscodeStateHolder(
    val locationId: String,
) : ContentBase
