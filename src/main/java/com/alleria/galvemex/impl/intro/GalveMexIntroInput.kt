/*
 * Parcelable input that tells the intro screen whether to show close; it defaults to false.
 */
package com.alleria.galvemex.impl.intro

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class GalveMexIntroInput(
    val showClose: Boolean = false,
) : ParcelableState
