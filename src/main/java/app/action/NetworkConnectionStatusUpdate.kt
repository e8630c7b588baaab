package app.action

import app.core.ConnectionStatus

/**
 * Action reporting a change in network connection status.
 */
internal data class NetworkConnectionStatusUpdate(
    val connectionStatus: ConnectionStatus,
) : Action()
