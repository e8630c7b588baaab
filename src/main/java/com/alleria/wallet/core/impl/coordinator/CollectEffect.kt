package com.alleria.wallet.core.impl.coordinator

/** Asks for an in-app review. */
internal object CollectEffect : WalletCoordinatorAction
