package app.onboarding.terms

import com.alleria.onboarding.base.api.terms.TermsInput

/**
 * A navigation effect which will navigate to the terms destination.
 */
internal data class NavigateToTerms(
    val input: TermsInput
) : CoordinatorEffect
