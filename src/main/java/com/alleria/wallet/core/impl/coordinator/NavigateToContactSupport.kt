package com.alleria.wallet.core.impl.coordinator

/** Opens contact support. */
internal object NavigateToContactSupport : WalletCoordinatorAction
