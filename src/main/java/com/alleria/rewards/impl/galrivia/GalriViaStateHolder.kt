/*
 * Parcelable DialogType carrying the showClose and applyPadding flags; @Parcelize generates its
 * parcel code.
 */
package com.alleria.rewards.impl.galrivia

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class GalriViaStateHolder(
    val showClose: Boolean,
    val applyPadding: Boolean
) : DialogType
