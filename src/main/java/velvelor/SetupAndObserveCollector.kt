/*
 * Prepares the fragment's dependencies, then either pushes the current messaging theme to the view
 * model or, when the URL argument is absent, runs the error handler, and finally collects effects
 * while the view is started.
 */
package velvelor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

internal class SetupAndObserveCollector(
    private val fragment: ConversationExtensionBottomSheetFragment
) {
    suspend fun collect() {
        fragment.setupVelveLorDependencies()
        if (fragment.arguments?.getString("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL") != null) {
            fragment.velveLorViewModel.onAction(RefreshThemeAction(fragment.getMessagingTheme()))
        } else {
            fragment.errorHandler()
        }
        // repeatOnLifecycle suspends here, restarting BlockerEffect collection each time the view
        // reaches STARTED, so collect only returns once the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            BlockerEffect(fragment).collect()
        }
    }
}
