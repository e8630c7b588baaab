package app.action

import app.core.ConversationKitResult

/**
 * Event carrying the result of adding a conversation, of any payload type.
 */
internal data class ConversationAddedResult(
    val result: ConversationKitResult<*>,
) : Event()
