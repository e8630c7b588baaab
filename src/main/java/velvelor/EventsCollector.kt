/*
 * Wraps the fragment's event collection in a suspend call that returns when that collection
 * returns.
 */
package velvelor

import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

internal class EventsCollector(private val fragment: ConversationExtensionBottomSheetFragment) {
    internal suspend fun collect() {
        fragment.collectEvents()
    }
}
