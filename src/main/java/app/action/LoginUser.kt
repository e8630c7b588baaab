/*
 * Action carrying the JWT string used to log a user in.
 */
package app.action

internal data class LoginUser(
    val jwt: String,
) : Action()
