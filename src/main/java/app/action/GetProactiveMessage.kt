/*
 * An Event that wraps only the Outcome of getting a proactive message.
 */
package app.action

import app.model.Outcome

data class GetProactiveMessage(val result: Outcome) : Event()
