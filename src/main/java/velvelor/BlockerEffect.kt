package velvelor

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

/**
 * Collects the fragment's one-off events and its state updates side by side, until the caller is
 * cancelled.
 */
internal class BlockerEffect(private val fragment: ConversationExtensionBottomSheetFragment) {
    suspend fun collect() {
        coroutineScope {
            launch { EventsCollector(fragment).collect() }
            launch { StateUpdatesCollector(fragment).collect() }
        }
    }
}
