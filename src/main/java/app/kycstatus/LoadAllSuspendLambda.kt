/*
 * Runs three loads for the onboarding view model in parallel on the caller's scope and returns
 * their results as one nested pair.
 */
package app.kycstatus

import app.models.NTuple2
import app.network.toResult
import app.repository.WalletAccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Starts the three loads of [viewModel] concurrently and awaits them in order.
 */
internal suspend fun CoroutineScope.loadAll(viewModel: WalletOnboardingViewModel, input: String) = run {
    val loadCachedResultDeferred = async { viewModel.loadCachedResult(input) }
    val fetchAccountSettingsDeferred = async { viewModel.fetchAccountSettings() }
    val loadCardAccountsDeferred = async {
        (viewModel.accountRepository as WalletAccountRepository).service.fetchCardAccounts().toResult()
    }
    // Result shape: first is NTuple2(cached result, account settings), second is the card accounts
    // result converted by toResult.
    NTuple2(loadCachedResultDeferred.await(), fetchAccountSettingsDeferred.await()) to loadCardAccountsDeferred.await()
}
