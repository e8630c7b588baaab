/*
 * Screen request that is pushed as a cancelable AccountFeatureListFragment with this input.
 */
package app.valtetec

import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput

data class NavigateToAccountFeatureList(val input: AccountFeatureListInput) : UpgradeScreen
