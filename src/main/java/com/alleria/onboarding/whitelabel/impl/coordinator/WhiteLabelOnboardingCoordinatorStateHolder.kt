/*
 * Parcelable pair of nullable sign-up redirect resource IDs, both null by default.
 */
package com.alleria.onboarding.whitelabel.impl.coordinator

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Keep
@Parcelize
data class WhiteLabelOnboardingCoordinatorStateHolder(
    val signUpRedirectImageRes: Int? = null,
    val signUpRedirectLink: Int? = null,
) : DialogType
