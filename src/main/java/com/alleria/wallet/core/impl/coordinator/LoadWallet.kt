package com.alleria.wallet.core.impl.coordinator

/** Loads the wallet. */
internal object LoadWallet : WalletCoordinatorState
