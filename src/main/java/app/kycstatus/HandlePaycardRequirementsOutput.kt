/*
 * Wraps an optional PaycardRequirementsOutput so it can be passed on as an OnboardingOutput.
 */
package app.kycstatus

import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput

internal data class HandlePaycardRequirementsOutput(
    val output: PaycardRequirementsOutput?,
) : OnboardingOutput
