/*
 * Event holding a possibly null persisted user, a success outcome and client ID.
 */
package app.action

import app.model.Outcome.Success as SuccessResult
import app.model.User

internal data class CheckForPersistedUserResult(
    val user: User?,
    val result: SuccessResult,
    val clientId: String,
) : Event()
