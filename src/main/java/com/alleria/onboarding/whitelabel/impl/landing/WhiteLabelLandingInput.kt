/*
 * Parcelable input for the landing screen, carrying the landing content that the activity takes
 * from its coordinator input.
 */
package com.alleria.onboarding.whitelabel.impl.landing

import androidx.annotation.Keep
import com.alleria.onboarding.whitelabel.api.WhiteLabelLandingContent
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
@Keep
internal data class WhiteLabelLandingInput(
    val landingContent: WhiteLabelLandingContent,
) : ParcelableState
