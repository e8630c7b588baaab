package callbacks

/**
 * Receives the session id (device fingerprint) a session client produced, or null when it
 * produced none.
 */
fun interface ResultCallback {
    fun onResult(sessionId: String?)
}
