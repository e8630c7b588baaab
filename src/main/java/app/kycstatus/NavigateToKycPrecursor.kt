/*
 * Navigation action to the KYC precursor screen, carrying its input.
 */
package app.kycstatus

import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorInput

data class NavigateToKycPrecursor(val input: KycPrecursorInput) : NavigationAction
