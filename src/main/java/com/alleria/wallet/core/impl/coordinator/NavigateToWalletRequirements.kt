package com.alleria.wallet.core.impl.coordinator

/** Starts the wallet requirements flow. */
internal object NavigateToWalletRequirements : WalletCoordinatorAction
