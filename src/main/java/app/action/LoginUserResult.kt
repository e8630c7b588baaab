/*
 * An Event that wraps only the Outcome of logging a user in.
 */
package app.action

import app.model.Outcome

data class LoginUserResult(val result: Outcome) : Event()
