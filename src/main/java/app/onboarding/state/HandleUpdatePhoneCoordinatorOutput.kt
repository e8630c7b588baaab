/*
 * Carries the update-phone flow's nullable output for routeOutput to handle.
 */
package app.onboarding.state

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput

data class HandleUpdatePhoneCoordinatorOutput(
    val output: UpdatePhoneCoordinatorOutput?,
) : OnboardingOutput
