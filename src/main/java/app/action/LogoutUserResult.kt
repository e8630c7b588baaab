/*
 * An Event that wraps only the Outcome of logging a user out.
 */
package app.action

import app.model.Outcome

data class LogoutUserResult(val result: Outcome) : Event()
