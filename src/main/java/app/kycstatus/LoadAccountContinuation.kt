/*
 * Returns the raw account fetch result from the view model's KYC repository.
 */
package app.kycstatus

import networking.fetchAccount

internal suspend fun WalletOnboardingViewModel.loadAccount(): Any? {
    val result = fetchAccount(this.kycRepository)
    return result
}
