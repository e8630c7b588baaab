/*
 * Loads card account data from the repository using the dispute balance in cents from the current
 * state holder's card account.
 */
package com.alleria.wallet.core.impl.main

public suspend fun loadTransactionPage(viewModel: WalletMainViewModel): CardAccountWithCompletePaycardAccount =
	viewModel.cardAccountRepository.loadByDisputeBalance(
		viewModel.loadStateHolder<WalletMainStateHolder>().cardAccount.disputeBalanceInCents
	)
