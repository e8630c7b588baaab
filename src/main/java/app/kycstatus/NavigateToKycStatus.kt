/*
 * Navigation action to KYC status; isSameStatus defaults to false when omitted.
 */
package app.kycstatus

import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState as KycState

data class NavigateToKycStatus(val state: KycState, val isSameStatus: Boolean = false) : NavigationAction
