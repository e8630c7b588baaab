package com.alleria.wallet.core.impl.coordinator

/** The Uber driver app was opened (or could not be). */
internal object UberDriverResult : WalletCoordinatorState
