/*
 * Events the security check dialog sends back: Cancel after the user confirms closing, or
 * ResendLinkClicked with the channel to resend on.
 */
package com.alleria.securitycheck.api

import contact.ContactChannel
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableEvent

sealed interface SecurityCheckOutput : ParcelableEvent {
    @Parcelize
    data object Cancel : SecurityCheckOutput

    @Parcelize
    data class ResendLinkClicked(
        val mfaNotificationType: ContactChannel,
    ) : SecurityCheckOutput
}
