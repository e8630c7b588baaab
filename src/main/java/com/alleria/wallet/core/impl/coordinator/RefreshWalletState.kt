package com.alleria.wallet.core.impl.coordinator

/** Reloads the whole wallet. */
internal object RefreshWalletState : WalletCoordinatorState
