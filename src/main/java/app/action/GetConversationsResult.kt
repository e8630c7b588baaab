/*
 * An Event that wraps only the Outcome of getting the conversations.
 */
package app.action

import app.model.Outcome

data class GetConversationsResult(val result: Outcome) : Event()
