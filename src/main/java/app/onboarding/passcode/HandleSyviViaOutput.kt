package app.onboarding.passcode

import app.onboarding.syvivia.ResetOutput

/**
 * Output is null when the reset flow ended without a success result.
 */
data class HandleSyviViaOutput(val output: ResetOutput.Success?) :
    PasscodeMarker
