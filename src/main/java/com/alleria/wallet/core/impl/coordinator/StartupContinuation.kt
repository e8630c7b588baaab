/*
 * Marks the coordinator state as loading, then reloads the account through reloadAccount.
 */
package com.alleria.wallet.core.impl.coordinator

internal suspend fun WalletCoordinator.startupContinuation(value: String) {
    updateState {
        it.copy(isLoading = true)
    }
    reloadAccount()
}
