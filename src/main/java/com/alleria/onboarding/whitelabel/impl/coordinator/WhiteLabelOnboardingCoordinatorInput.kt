/*
 * Parcelable input for the coordinator activity. Only landingContent is required, and it is the
 * part passed to the landing screen, while every other field defaults to null.
 */
package com.alleria.onboarding.whitelabel.impl.coordinator

import androidx.annotation.Keep
import com.alleria.onboarding.whitelabel.api.WhiteLabelLandingContent
import com.alleria.androidextensions.api.util.DialogContent
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
@Keep
data class WhiteLabelOnboardingCoordinatorInput(
    val signUpRedirectImageRes: Int? = null,
    val signUpRedirectLink: Int? = null,
    val dialogContent: DialogContent? = null,
    val landingContent: WhiteLabelLandingContent,
) : ParcelableState
