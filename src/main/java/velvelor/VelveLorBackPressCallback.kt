/*
 * Forwards each system back press to the view model as BackPressed; it is created enabled, so it
 * takes back presses while it stays enabled.
 */
package velvelor

import androidx.activity.OnBackPressedCallback
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

internal class VelveLorBackPressCallback(
    private val fragment: ConversationExtensionBottomSheetFragment
): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.velveLorViewModel.onAction(AutoContributionsAction.BackPressed)
    }
}
