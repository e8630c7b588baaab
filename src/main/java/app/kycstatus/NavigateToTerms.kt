package app.kycstatus

import com.alleria.onboarding.base.api.terms.TermsInput

/**
 * Navigate to Terms & Conditions screen
 */
data class NavigateToTerms(val input: TermsInput) : NavigationAction
