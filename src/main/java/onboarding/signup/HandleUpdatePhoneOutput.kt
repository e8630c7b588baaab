package onboarding.signup

import updatephone.UpdatePhoneCoordinatorOutput

/**
 * Action wrapping update-phone output; a null output is allowed.
 */
internal data class HandleUpdatePhoneOutput(val output: UpdatePhoneCoordinatorOutput?) : Action
