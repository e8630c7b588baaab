/*
 * Event wrapping the outcome, success or failure, of removing a conversation.
 */
package app.action

import app.model.Outcome as ConversationKitResult

internal data class ConversationRemovedResult(
    val result: ConversationKitResult,
) : Event()
