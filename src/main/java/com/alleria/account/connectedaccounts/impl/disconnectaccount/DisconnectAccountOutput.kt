/*
 * Results the disconnect screen returns to the coordinator: either a finished disconnect that
 * carries its flow type for the toast, or a back press.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

internal sealed interface DisconnectAccountOutput : ParcelableEvent {
    @Parcelize
    data class ShowDisconnectedToast(
        val flowType: DisconnectFlowType
    ) : DisconnectAccountOutput

    @Parcelize
    data object BackClicked : DisconnectAccountOutput
}
