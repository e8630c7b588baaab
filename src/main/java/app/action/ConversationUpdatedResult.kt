/*
 * Event wrapping the outcome, success or failure, of updating a conversation.
 */
package app.action

import app.model.Outcome as ConversationKitResult

internal data class ConversationUpdatedResult(
    val result: ConversationKitResult,
) : Event()
