/*
 * Parcelable dialog state holding the security check's channel, close texts, initial contact and
 * tertiary action; SecurityCheckMethod is an import alias for SecurityCheckTertiaryButtonAction.
 */
package com.alleria.securitycheck.impl

import androidx.annotation.StringRes
import contact.ContactChannel
import kotlinx.parcelize.Parcelize
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction as SecurityCheckMethod
import app.dialog.state.DialogType

@Parcelize
data class SecurityCheckStateHolder(
    val mfaNotificationType: ContactChannel,
    @StringRes val closeTitleRes: Int,
    @StringRes val closeMessageRes: Int,
    val initialContactMethod: String?,
    val tertiaryButtonAction: SecurityCheckMethod,
) : DialogType
