/*
 * Fetches an item by id from the wallet repository, then returns the unwrapped result.
 */
package app.kycstatus

import networking.fetchById
import networking.unwrap

internal suspend fun WalletOnboardingViewModel.loadResult(id: String): Any? {
    val result = fetchById(this.walletRepository, id)
    return unwrap(result)
}
