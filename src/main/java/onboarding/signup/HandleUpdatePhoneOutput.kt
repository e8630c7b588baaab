/*
 * Action wrapping a phone-update coordinator output, which may be null.
 */
package onboarding.signup

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput

internal data class HandleUpdatePhoneOutput(val output: UpdatePhoneCoordinatorOutput?) : Action
