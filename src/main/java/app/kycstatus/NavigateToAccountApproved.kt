/*
 * Navigation action holding the input for the account-approved destination.
 */
package app.kycstatus

import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedInput

internal data class NavigateToAccountApproved(
    val input: AccountApprovedInput
) : NavigationAction
