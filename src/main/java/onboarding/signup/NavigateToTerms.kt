/*
 * Navigation action to the terms screen, carrying its TermsInput.
 */
package onboarding.signup

import com.alleria.onboarding.base.api.terms.TermsInput

data class NavigateToTerms(val input: TermsInput) : NavigationAction
