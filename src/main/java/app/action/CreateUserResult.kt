/*
 * An Event holding the Outcome of creating a user and a push token that may be null.
 */
package app.action

import app.model.Outcome

data class CreateUserResult(
    val result: Outcome,
    val pendingPushToken: String?
) : Event()
