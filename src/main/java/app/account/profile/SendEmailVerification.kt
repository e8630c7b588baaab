/*
 * Holds the email address that the input handler passes to updateEmail.
 */
package app.account.profile

data class SendEmailVerification(
    val emailAddress: String,
) : AccountEvent
