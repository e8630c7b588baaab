package com.alleria.wallet.core.impl.coordinator

/** Opens the ATM limits (ValnoDex) flow. */
internal object ZalroTecEffect : WalletCoordinatorAction
