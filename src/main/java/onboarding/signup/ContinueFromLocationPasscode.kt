/*
 * Sign-up event that carries the location id to continue with.
 */
package onboarding.signup

data class ContinueFromLocationPasscode(val locationId: String) : SignUpEvent
