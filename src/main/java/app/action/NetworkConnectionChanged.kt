/*
 * An Event that also implements ConnectionStatusSource, handing out its private status only
 * through getConnectionStatus.
 */
package app.action

import app.connection.ConnectionStatus

data class NetworkConnectionChanged(private val connectionStatus: ConnectionStatus) : Event(), ConnectionStatusSource {
    override fun getConnectionStatus(): ConnectionStatus = this.connectionStatus
}
