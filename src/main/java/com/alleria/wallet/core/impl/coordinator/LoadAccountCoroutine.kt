/*
 * Returns transfer types via fundsRepository, which must be a WalletAccountRepository or the cast
 * throws.
 */
package com.alleria.wallet.core.impl.coordinator

import app.repository.WalletAccountRepository

internal suspend fun WalletCoordinator.loadAccount() =
    (fundsRepository as WalletAccountRepository).walletAccountManager.getTransferTypes()
