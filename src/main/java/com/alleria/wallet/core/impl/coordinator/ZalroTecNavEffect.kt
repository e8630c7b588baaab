package com.alleria.wallet.core.impl.coordinator

/** Opens the ATM locator map (ZalroTec). */
internal object ZalroTecNavEffect : WalletCoordinatorAction
