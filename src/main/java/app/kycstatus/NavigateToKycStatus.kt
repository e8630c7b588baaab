package app.kycstatus

import app.kyc.KycState

/**
 * Navigation action for KYC status; isSameStatus defaults to false.
 */
data class NavigateToKycStatus(val state: KycState, val isSameStatus: Boolean = false) : NavigationAction
