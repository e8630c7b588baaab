/*
 * Routes flow values to the fragment, with kind choosing how each is read: kind 0 expects
 * BackClickedAction and dismisses on Dismiss, while any other kind expects a VelveLorItem and
 * renders it with a matching load status, ignoring IdleState.
 */
package velvelor

import kotlinx.coroutines.flow.FlowCollector
import app.conversation.bridge.ActionPayload
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

internal class VelveLorEffectCollector(
    private val fragment: ConversationExtensionBottomSheetFragment,
    private val kind: Int,
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if a value of another type arrives.
                when (value as BackClickedAction) {
                    BackClickedAction.Dismiss -> fragment.dismiss()
                }
            }
            else -> {
                when (value as VelveLorItem) {
                    is IdleState -> Unit
                    is ErrorState -> fragment.renderSate(value, ActionPayload.FAILED)
                    is LoadingState -> fragment.renderSate(value, ActionPayload.LOADING)
                    is SuccessState -> fragment.renderSate(value, ActionPayload.SUCCESS)
                }
            }
        }
    }
}
