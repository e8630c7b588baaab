/*
 * Loads account numbers for the current card account, but skips the fetch on first load.
 */
package com.alleria.wallet.core.impl.main

import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure

private suspend fun WalletMainViewModel.loadAccountNumbersOrError(request: RefreshAction): Either {
    val currentState = currentStateHolder()
    // A first load returns Failure holding the card account, so no network call is made.
    if (request.isFirstLoad) return Failure(currentState.cardAccount)
    return accountNumberRepository.fetchAccountNumbers(
        tokenId = currentState.cardAccount.organizationId,
    )
}
