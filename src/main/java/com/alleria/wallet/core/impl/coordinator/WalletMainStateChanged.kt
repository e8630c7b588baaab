package com.alleria.wallet.core.impl.coordinator

/** The wallet main screen was shown. */
internal object WalletMainStateChanged : WalletCoordinatorState
