/*
 * Navigation action to the sign-up redirect with an org name and an optional logo URL.
 */
package onboarding.signup

data class NavigateToSignUpRedirect(val orgName: String, val logoUrl: String?) : NavigationAction
