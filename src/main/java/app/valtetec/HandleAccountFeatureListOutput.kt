/*
 * Upgrade event wrapping the feature list result; a null output is handled as unexpected.
 */
package app.valtetec

import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput

data class HandleAccountFeatureListOutput(val output: AccountFeatureListOutput?): UpgradeEvent
