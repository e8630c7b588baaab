/*
 * Returns a copy of the state holder that keeps exactly one support contact taken from the status
 * message; the holder passed in is not modified.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.StatusMessage

class SupportContactUpdater(
    val statusMessage: StatusMessage,
    val channel: Int
) : Function1<WalletCoordinatorStateHolder, WalletCoordinatorStateHolder> {
    override fun invoke(
        holder: WalletCoordinatorStateHolder,
    ): WalletCoordinatorStateHolder {
        // Channel 0 sets supportEmail to "mailto:" plus the contact email and clears supportPhone.
        // Any other value, such as 1, sets supportPhone to "tel:" plus the phone number and clears
        // supportEmail.
        return when (channel) {
            0 -> holder.copy(supportEmail = "mailto:" + statusMessage.contactEmail, supportPhone = null)
            else -> holder.copy(supportEmail = null, supportPhone = "tel:" + statusMessage.contactPhoneNumber)
        }
    }
}
