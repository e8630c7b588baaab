// Stand-in for the Zendesk SDK's zendesk.android.Zendesk (SDK not served on Maven Central): only the members the app calls.
package zendesk.android

class Zendesk private constructor() {

    /** The user signed in with [jwt]; this stand-in accepts any non-blank token. */
    suspend fun loginUser(jwt: String): ZendeskResult<ZendeskUser, Throwable> =
        if (jwt.isBlank()) {
            ZendeskResult.Failure(IllegalArgumentException("Blank JWT"))
        } else {
            // A new session has no unread messages; the app's listeners hear it as signed in.
            eventbus.AppEventBus.getInstance().post(events.AuthenticatedEvent(0))
            ZendeskResult.Success(ZendeskUser(jwt))
        }

    /** Signs the current user out of the chat; this stand-in holds no session, so it always succeeds. */
    suspend fun clearZendeskSession(): ZendeskResult<Unit, Throwable> = ZendeskResult.Success(Unit)

    companion object {
        private val instance = Zendesk()

        @JvmStatic
        fun getInstance(): Zendesk = instance
    }
}
