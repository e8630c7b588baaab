/*
 * Effect asking the activity to show the disconnected toast for this flow.
 */
package app.connectedaccounts.bridge

import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType

data class ShowAccountDisconnectedToast(
    val disconnectFlowType: DisconnectFlowType
) : ConnectedAccountsState
