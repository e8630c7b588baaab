/*
 * Sign-up event wrapping a nullable location passcode output.
 */
package onboarding.signup

import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput

data class HandleLocationPasscodeOutput(val output: LocationPasscodeOutput?) : SignUpEvent
