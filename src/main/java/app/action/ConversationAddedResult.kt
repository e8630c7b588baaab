/*
 * Event wrapping the outcome, success or failure, of adding a conversation.
 */
package app.action

import app.model.Outcome as ConversationKitResult

internal data class ConversationAddedResult(
    val result: ConversationKitResult,
) : Event()
