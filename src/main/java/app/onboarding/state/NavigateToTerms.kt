/*
 * Navigation event carrying the input for the terms screen.
 */
package app.onboarding.state

import com.alleria.onboarding.base.api.terms.TermsInput

internal data class NavigateToTerms(
    val input: TermsInput
) : NavigationEvent
