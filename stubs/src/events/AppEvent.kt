// Stand-in for the Zendesk SDK's zendesk.android.events.ZendeskEvent (SDK not served on Maven Central), under the names the app uses.
package events

/** An event the chat SDK sends to the app's listeners. */
interface AppEvent

/** The chat user is signed in; [unreadMessageCount] is the number of chat messages not read yet. */
data class AuthenticatedEvent(val unreadMessageCount: Int) : AppEvent

/** The chat session was lost: the app clears its chat data and signs in again. */
object ClearDataEvent : AppEvent
