package net

/** Client of the support chat's realtime socket; it reports ready while connected. */
open class SocketClient {
    @Volatile
    var isConnected: Boolean = false

    fun isReady(): Boolean = isConnected
}
