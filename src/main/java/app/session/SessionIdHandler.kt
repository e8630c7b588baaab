package app.session

/**
 * Holds the id of the current app session; AppLifecycleCallbacks sets a new one each time the app
 * comes back to the foreground, and analytics events carry it.
 */
class SessionIdHandler {
    @Volatile
    var sessionId: String? = null
}
