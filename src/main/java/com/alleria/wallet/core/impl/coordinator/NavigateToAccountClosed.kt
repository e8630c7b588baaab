/*
 * Coordinator action carrying a date string for the account-closed navigation.
 */
package com.alleria.wallet.core.impl.coordinator

internal data class NavigateToAccountClosed(
    val dateString: String
) : WalletCoordinatorAction
