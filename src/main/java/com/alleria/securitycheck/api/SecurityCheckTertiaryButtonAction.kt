package com.alleria.securitycheck.api

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Choices for the dialog's tertiary button; ResendLink is the default in SecurityCheckInput.
 */
sealed class SecurityCheckTertiaryButtonAction(
    open val allowMultipleNotificationTypes: Boolean,
) : Parcelable {
    @Parcelize
    data object ResendLink : SecurityCheckTertiaryButtonAction(false)

    /**
     * @property allowMultipleNotificationTypes lets the user pick between several
     * notification types; false by default.
     */
    @Parcelize
    data class GetHelp(
        override val allowMultipleNotificationTypes: Boolean = false,
    ) : SecurityCheckTertiaryButtonAction(allowMultipleNotificationTypes)
}
