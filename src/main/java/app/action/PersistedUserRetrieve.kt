/*
 * Action carrying a non-null user retrieved from persisted storage.
 */
package app.action

import app.model.User

internal data class PersistedUserRetrieve(
    val user: User,
) : Action()
