package com.alleria.wallet.core.impl.coordinator

/** Opens the ZalroTec flow of the ATM navigator. */
internal object ZalroTecNavEffect : WalletCoordinatorAction
