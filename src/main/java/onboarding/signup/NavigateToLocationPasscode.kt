/*
 * Navigation action to the location passcode screen for one location id.
 */
package onboarding.signup

data class NavigateToLocationPasscode(val locationId: String) : NavigationAction
