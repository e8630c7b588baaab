/*
 * Parcelable input for the workplaces screen, holding its list of locations.
 */
package com.alleria.account.core.impl.workplaces

import app.dialog.state.ParcelableState
import com.alleria.models.api.location.Location
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkplacesInput(
    val locations: List<Location>,
) : ParcelableState
