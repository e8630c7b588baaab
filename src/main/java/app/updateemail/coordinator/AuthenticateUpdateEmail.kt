/*
 * Account action carrying a token, which the event handler passes to validateEmail.
 */
package app.updateemail.coordinator

data class AuthenticateUpdateEmail(
  val token: String
) : AccountAction
