/*
 * Account action carrying a token, which the event handler passes to submitPhone.
 */
package app.updateemail.coordinator

data class AuthenticateVerifyAccount(
  val token: String
) : AccountAction
