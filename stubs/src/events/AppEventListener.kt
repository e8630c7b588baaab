// Stand-in for the Zendesk SDK's zendesk.android.events.ZendeskEventListener (SDK not served on Maven Central).
package events

/** Receives the chat SDK's events while registered on eventbus.AppEventBus. */
fun interface AppEventListener {
    fun onEvent(event: AppEvent)
}
