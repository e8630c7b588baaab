package com.alleria.securitycheck.api

import kotlinx.parcelize.Parcelize
import app.parcel3.SecurityCheckMethod

/**
 * Choices for the dialog's tertiary button; ResendLink is the default in SecurityCheckInput.
 */
sealed class SecurityCheckTertiaryButtonAction {
    @Parcelize
    data object ResendLink : SecurityCheckMethod(false)

    /**
     * @property allowMultipleNotificationTypes lets the user pick between several
     * notification types; false by default.
     */
    @Parcelize
    data class GetHelp(
        override val allowMultipleNotificationTypes: Boolean = false,
    ) : SecurityCheckMethod(allowMultipleNotificationTypes)
}
