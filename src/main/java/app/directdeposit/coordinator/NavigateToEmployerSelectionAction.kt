/*
 * Navigation action that carries a single AccountKind and prints as NavigateToEmployerSelection.
 */
package app.directdeposit.coordinator

import app.wallet4.AccountKind

data class NavigateToEmployerSelectionAction(
    val walletAccountType: AccountKind,
) : NavigationAction {
    override fun toString(): String =
        "NavigateToEmployerSelection(walletAccountType=$walletAccountType)"
}
