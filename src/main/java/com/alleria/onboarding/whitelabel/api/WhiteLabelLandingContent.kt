/*
 * Parcelable content for a white-label landing screen: three copy strings, each paired with an Int
 * image value, plus a flag for image padding.
 */
package com.alleria.onboarding.whitelabel.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhiteLabelLandingContent(
    val applyImagePadding: Boolean,
    val copyOne: String,
    val imageResOne: Int,
    val copyTwo: String,
    val imageResTwo: Int,
    val copyThree: String,
    val imageResThree: Int
) : Parcelable
