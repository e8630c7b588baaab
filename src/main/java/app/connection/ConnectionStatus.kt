package app.connection

/**
 * State of a connection as stored by name in a parcel.
 */
enum class ConnectionStatus {
    Connected,
    Reconnecting,
    Reconnected,
    Disconnected,
}
