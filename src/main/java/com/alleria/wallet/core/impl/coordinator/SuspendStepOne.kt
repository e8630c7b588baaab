/*
 * Dispatches ReloadEvent on the coordinator and suspends until the dispatch call returns.
 */
package com.alleria.wallet.core.impl.coordinator

private suspend fun WalletCoordinator.requestReload() {
    dispatch(ReloadEvent)
}
