/*
 * Suspends on the coordinator's dispatcherProvider.load() and returns whatever it yields.
 */
package com.alleria.wallet.core.impl.coordinator

private suspend fun WalletCoordinator.forward() = dispatcherProvider.load()
