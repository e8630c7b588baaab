/*
 * Parcelable coordinator state recording whether landing is shown, false by default.
 */
package com.alleria.galvemex.impl.coordinator

import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalveMexCoordinatorStateHolder(
    val isLandingShown: Boolean = false
) : DialogType
