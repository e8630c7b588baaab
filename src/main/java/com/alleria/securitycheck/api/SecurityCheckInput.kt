package com.alleria.securitycheck.api

import androidx.annotation.StringRes
import contact.ContactChannel
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * @property tertiaryButtonAction what the tertiary button of the dialog does.
 */
@Parcelize
data class SecurityCheckInput @JvmOverloads constructor(
    val mfaNotificationType: ContactChannel,
    val initialContactMethod: String?,
    @StringRes val closeTitleRes: Int,
    @StringRes val closeMessageRes: Int,
    val tertiaryButtonAction: SecurityCheckTertiaryButtonAction =
        SecurityCheckTertiaryButtonAction.ResendLink,
) : ParcelableState
