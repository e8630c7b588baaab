/*
 * An Event pairing the Outcome of creating a conversation with the User it concerns.
 */
package app.action

import app.model.User
import app.model.Outcome

data class CreateConversationResult(
    val result: Outcome,
    val user: User
) : Event()
