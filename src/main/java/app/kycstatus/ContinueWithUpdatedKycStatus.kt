/*
 * Onboarding output with a KYC status and flags for event logging and refresh.
 */
package app.kycstatus

import com.alleria.models.api.wallet.kyc.KycStatus

data class ContinueWithUpdatedKycStatus(
    val status: KycStatus,
    val shouldLogEvents: Boolean,
    val isRefresh: Boolean,
) : OnboardingOutput
