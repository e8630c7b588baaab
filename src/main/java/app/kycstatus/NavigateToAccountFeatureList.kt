/*
 * Navigation action holding the input for the account feature list destination.
 */
package app.kycstatus

import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput

internal data class NavigateToAccountFeatureList(
    val input: AccountFeatureListInput
) : NavigationAction
