/*
 * Action reporting an updated network connection status to its handlers.
 */
package app.action

import app.connection.ConnectionStatus

internal data class NetworkConnectionStatusUpdate(
    val connectionStatus: ConnectionStatus,
) : Action()
