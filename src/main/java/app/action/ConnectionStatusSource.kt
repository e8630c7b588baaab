package app.action

import app.connection.ConnectionStatus

/** Something that tells the connection status. */
interface ConnectionStatusSource {
    fun getConnectionStatus(): ConnectionStatus
}
