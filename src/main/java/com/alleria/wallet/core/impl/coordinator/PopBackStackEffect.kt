package com.alleria.wallet.core.impl.coordinator

/** Pops the coordinator's current screen. */
internal object PopBackStackEffect : WalletCoordinatorAction
