package com.alleria.wallet.core.impl.coordinator

/** The connected accounts changed. */
internal object UpdateConnectedAccounts : WalletCoordinatorState
