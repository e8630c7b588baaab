/*
 * Screen request that FragmentNavigationAction turns into a pushed TermsFragment with this input.
 */
package app.valtetec

import com.alleria.onboarding.base.api.terms.TermsInput

data class NavigateToTerms(val input: TermsInput): UpgradeScreen
