package com.alleria.wallet.core.impl.coordinator

/** Opens the ATM finder. */
internal object ZalroTecEffect : WalletCoordinatorAction
