/*
 * Requests sign-up navigation with an optional redirect image and link.
 */
package coordinator

data class NavigateToSignUp(
    val signUpRedirectImageRes: Int?,
    val signUpRedirectLinkRes: Int?,
) : NavigationCommand
