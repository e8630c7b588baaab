/*
 * Action that carries the disconnect screen's output, which may be null, to the view model.
 */
package app.connectedaccounts.bridge

import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountOutput

internal data class HandleDisconnectAccountOutput(
    val disconnectAccountOutput: DisconnectAccountOutput?,
) : DisconnectAccountAction
