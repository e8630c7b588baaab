package com.alleria.wallet.core.impl.coordinator

/** Asks the user to authenticate again. */
internal object RequestAuthentication : WalletCoordinatorState
