/*
 * Parcelable login state: the phone number in formatted and stripped forms, plus location and
 * external-signup flags.
 */
package com.alleria.onboarding.login.impl.coordinator

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class LoginCoordinatorStateHolder(
    val isLocationEmpty: Boolean? = null,
    val formattedPhoneNumber: String = "",
    val strippedPhoneNumber: String = "",
    val fromExternalSignup: Boolean = false,
) : DialogType
