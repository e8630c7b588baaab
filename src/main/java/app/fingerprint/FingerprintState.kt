package app.fingerprint

/**
 * Process-wide flag set once the device-fingerprint client has been built on a foreground start.
 */
object FingerprintState {
    @Volatile
    @JvmStatic
    var isInitialized: Boolean = false
}
