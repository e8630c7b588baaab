package app.action

import app.core.SuccessResult
import app.model.User

/**
 * Event with the persisted user, null when none was found, plus the result and client id.
 */
internal data class CheckForPersistedUserResult(
    val user: User?,
    val result: SuccessResult<Unit>,
    val clientId: String,
) : Event()
