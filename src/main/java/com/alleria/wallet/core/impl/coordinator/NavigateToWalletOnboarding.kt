package com.alleria.wallet.core.impl.coordinator

/** Starts wallet onboarding; its end refreshes the wallet. */
internal object NavigateToWalletOnboarding : WalletCoordinatorAction
