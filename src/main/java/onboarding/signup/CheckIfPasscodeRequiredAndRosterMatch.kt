/*
 * Sign-up event carrying an optional email and optional location requirement.
 */
package onboarding.signup

import app.location.LocationInfo

data class CheckIfPasscodeRequiredAndRosterMatch(val email: String?, val targetRequirement: LocationInfo?) : SignUpEvent
