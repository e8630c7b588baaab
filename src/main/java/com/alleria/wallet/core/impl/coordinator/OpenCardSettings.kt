package com.alleria.wallet.core.impl.coordinator

/** Opens the card controls sheet. */
internal object OpenCardSettings : WalletCoordinatorState
