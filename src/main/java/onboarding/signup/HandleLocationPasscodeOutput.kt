package onboarding.signup

import locationpasscode.LocationPasscodeOutput

/**
 * A null output means the location passcode screen returned no result.
 */
data class HandleLocationPasscodeOutput(val output: LocationPasscodeOutput?) : SignUpEvent
