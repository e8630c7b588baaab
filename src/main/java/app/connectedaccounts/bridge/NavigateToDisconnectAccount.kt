/*
 * Effect asking the activity to open disconnect for the given flow type.
 */
package app.connectedaccounts.bridge

import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType

data class NavigateToDisconnectAccount(
    val flowType: DisconnectFlowType
) : ConnectedAccountsState
