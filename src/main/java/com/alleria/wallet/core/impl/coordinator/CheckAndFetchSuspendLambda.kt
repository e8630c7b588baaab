/*
 * Returns a Right holding null when the event logger is disabled; otherwise returns the account
 * fetch result passed through WalletScreens.requireSuccess.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.networking.api.models.Either
import app.ui5.WalletScreens

private suspend fun WalletCoordinator.checkAndFetch(): Either<Throwable, AccountProvider>? {
    if (!eventLogger.isEnabled()) return Either.Right(null)
    return WalletScreens.requireSuccess(accountRepository.api.fetch())
}
