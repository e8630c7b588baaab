/*
 * The landing screen's two button results, each a parcelable singleton. Being
 * WhiteLabelLandingViewState subtypes lets the activity's result cast accept them.
 */
package com.alleria.onboarding.whitelabel.impl.landing

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
internal sealed interface WhiteLabelLandingOutput : WhiteLabelLandingViewState {
    @Parcelize
    @Keep
    data object SignUpClicked : WhiteLabelLandingOutput

    @Parcelize
    @Keep
    data object LogInClicked : WhiteLabelLandingOutput
}
