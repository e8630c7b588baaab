package com.alleria.account.connectedaccounts.impl.disconnectaccount

import kotlinx.parcelize.Parcelize

/**
 * Results this fragment sends back to its parent.
 */
internal sealed interface DisconnectAccountOutput : Output {
    @Parcelize
    data class ShowDisconnectedToast(
        val flowType: DisconnectFlowType
    ) : DisconnectAccountOutput

    @Parcelize
    data object BackClicked : DisconnectAccountOutput
}
