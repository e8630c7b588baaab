/*
 * Runs setup and observation while the fragment's view lifecycle is at least CREATED, cancelling
 * that work when it is destroyed and suspending until then.
 */
package velvelor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

internal class LifecycleStartCollector(
    private val fragment: ConversationExtensionBottomSheetFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            SetupAndObserveCollector(fragment).collect()
        }
    }
}
