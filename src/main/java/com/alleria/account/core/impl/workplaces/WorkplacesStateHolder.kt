/*
 * Parcelable holder that pairs the workplace locations with the string resource id for the feature
 * name.
 */
package com.alleria.account.core.impl.workplaces

import androidx.annotation.StringRes
import app.dialog.state.DialogType
import com.alleria.models.api.location.Location
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkplacesStateHolder(
    val workplaces: List<Location>,
    @param:StringRes val ewaFeatureNameRes: Int
) : DialogType
