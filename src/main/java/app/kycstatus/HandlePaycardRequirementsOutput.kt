package app.kycstatus

import paycard.PaycardRequirementsOutput

/**
 * Carries a possibly null paycard requirements result to the onboarding flow.
 */
internal data class HandlePaycardRequirementsOutput(
    val output: PaycardRequirementsOutput?,
) : OnboardingOutput
