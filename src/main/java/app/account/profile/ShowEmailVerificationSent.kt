/*
 * Screen event carrying a single email address as an AccountScreenEvents value.
 */
package app.account.profile

internal data class ShowEmailVerificationSent(
    val emailAddress: String,
) : AccountScreenEvents
