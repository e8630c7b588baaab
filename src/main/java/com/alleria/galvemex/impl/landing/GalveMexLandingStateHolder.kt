/*
 * Parcelable dialog state for the landing screen. It holds the offers list and an error flag,
 * which default to empty and false.
 */
package com.alleria.galvemex.impl.landing

import android.os.Parcelable
import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalveMexLandingStateHolder(
    val offers: List<Parcelable> = emptyList(),
    val isError: Boolean = false
) : DialogType
