package app.connectedaccounts.bridge

import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsOutput

/** What the connected accounts coordinator receives: its screen appearing and its screens' outputs. */
sealed interface DisconnectAccountAction

/** The coordinator became visible. */
data object ScreenShown : DisconnectAccountAction

/** The connected accounts screen finished with [output]. */
data class ConnectedAccountsOutputAction(val output: ConnectedAccountsOutput?) : DisconnectAccountAction
