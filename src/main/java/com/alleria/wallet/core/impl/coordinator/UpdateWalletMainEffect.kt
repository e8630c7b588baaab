package com.alleria.wallet.core.impl.coordinator

/** Tells the wallet main screen to reload its card info and activity cards. */
internal object UpdateWalletMainEffect : WalletCoordinatorAction
