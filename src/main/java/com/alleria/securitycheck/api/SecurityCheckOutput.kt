package com.alleria.securitycheck.api

import contact.ContactChannel
import kotlinx.parcelize.Parcelize
import securitycheck.SecurityCheckOutputType

/**
 * Outcomes handed back to the caller when the security check closes; both cases are parcelable so
 * they survive process recreation.
 */
sealed class SecurityCheckOutput {
    @Parcelize
    data object Cancel : SecurityCheckOutputType

    @Parcelize
    data class ResendLinkClicked(
        val mfaNotificationType: ContactChannel,
    ) : SecurityCheckOutputType
}
