/*
 * Returns whatever walletAccountsRepository.loadWalletAccounts gives back, without changing it.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

internal class LoadWalletAccounts(
    private val viewModel: ConnectedAccountsViewModel,
) {
    suspend operator fun invoke() = viewModel.walletAccountsRepository.loadWalletAccounts()
}
