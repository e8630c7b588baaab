/*
 * Screen event holding the user's phone number and an optional, nullable passcode.
 */
package app.account.profile

internal data class NavigateToUpdatePhone(
    val userPhone: String,
    val passcode: String?,
) : AccountScreenEvents
