package app.kycstatus

import address.CoordinatorOutput

/**
 * Carries a possibly null address coordinator result to the onboarding flow.
 */
internal data class HandleUpdateAddressCoordinatorOutput(
    val output: CoordinatorOutput?,
) : OnboardingOutput
