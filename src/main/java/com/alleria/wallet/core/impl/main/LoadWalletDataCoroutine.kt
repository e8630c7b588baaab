/*
 * Starts three loads at once in the caller's scope: account numbers for the refresh action, a
 * lookup by token and wallet data. It then waits for all three and returns them as a pair of
 * tuples.
 */
package com.alleria.wallet.core.impl.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.rewards.model.ProgramType
import app.models.NTuple2

public suspend fun CoroutineScope.loadWalletData(
	viewModel: WalletMainViewModel,
	refreshAction: RefreshAction,
	token: String,
): Pair<NTuple2<AccountNumbers?, Boolean>, NTuple2<List<WalletActivityCard>, ProgramType?>> {
	val maybeAccountNumbersAsync = async { viewModel.loadAccountNumbersOrError(refreshAction) }
	val accountNumbersWithEnhancedRewardsAsync = async { viewModel.fetchByToken(token) }
	val activityCardsWithEnhancedRewardsAsync = async { viewModel.loadWalletDataOrError() }

	// The three loads already run side by side, so awaiting them in this order only fixes where
	// each result goes.
	val accountNumbersErrorOrNot = maybeAccountNumbersAsync.await()
	val accountNumbers = accountNumbersWithEnhancedRewardsAsync.await()
	// The first two results form the left tuple, and the third result is already a tuple and
	// becomes the right one.
	val enum = NTuple2(accountNumbersErrorOrNot, accountNumbers)

	val activityCardsErrorOrDate = activityCardsWithEnhancedRewardsAsync.await()
	return enum to activityCardsErrorOrDate
}
