/*
 * Fetches only the wallet accounts and returns the result untyped.
 */
package app.tortezo

internal suspend fun fetchThirdCoroutine(services: TorteZoCoordinatorViewModel): Any? =
    services.walletAccountRepository.walletAccountManager.fetchAccounts()
