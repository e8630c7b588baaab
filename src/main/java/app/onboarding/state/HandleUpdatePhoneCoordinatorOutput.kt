package app.onboarding.state

import app.updatephone.UpdatePhoneCoordinatorOutput

/**
 * Carries the update phone result; routeOutput passes it on to handleUpdatePhoneOutput unchanged.
 */
data class HandleUpdatePhoneCoordinatorOutput(
    val output: UpdatePhoneCoordinatorOutput?,
) : OnboardingOutput
