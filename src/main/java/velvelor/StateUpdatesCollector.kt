/*
 * Wraps the fragment's state-update collection in a suspend call that returns when that collection
 * returns.
 */
package velvelor

import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

internal class StateUpdatesCollector(private val fragment: ConversationExtensionBottomSheetFragment) {
    internal suspend fun collect() {
        fragment.collectStateUpdates()
    }
}
