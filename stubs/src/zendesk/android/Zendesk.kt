// Stand-in for the Zendesk SDK's zendesk.android.Zendesk (SDK not served on Maven Central): only the members the app calls.
package zendesk.android

import zendesk.android.messaging.Messaging

class Zendesk private constructor() {

    /** The chat: its screens open for the user signed in through [loginUser]. */
    val messaging: Messaging = Messaging()

    /** The token of the signed-in user, null before [loginUser] and after [clearZendeskSession]. */
    internal var jwt: String? = null
        private set

    /** The user signed in with [jwt]; this stand-in accepts any non-blank token. */
    suspend fun loginUser(jwt: String): ZendeskResult<ZendeskUser, Throwable> =
        if (jwt.isBlank()) {
            ZendeskResult.Failure(IllegalArgumentException("Blank JWT"))
        } else {
            // A new session has no unread messages; the app's listeners hear it as signed in.
            this.jwt = jwt
            eventbus.AppEventBus.getInstance().post(events.AuthenticatedEvent(0))
            ZendeskResult.Success(ZendeskUser(jwt))
        }

    /** Signs the current user out of the chat; forgets its token; always succeeds. */
    suspend fun clearZendeskSession(): ZendeskResult<Unit, Throwable> {
        jwt = null
        return ZendeskResult.Success(Unit)
    }

    companion object {
        private val instance = Zendesk()

        @JvmStatic
        fun getInstance(): Zendesk = instance
    }
}
