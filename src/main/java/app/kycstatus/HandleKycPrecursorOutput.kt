/*
 * Wraps an optional KycPrecursorOutput so it can travel as an OnboardingOutput.
 */
package app.kycstatus

import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput

internal data class HandleKycPrecursorOutput(
    val output: KycPrecursorOutput?,
) : OnboardingOutput
