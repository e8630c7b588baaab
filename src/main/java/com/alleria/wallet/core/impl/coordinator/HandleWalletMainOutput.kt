package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.core.impl.main.WalletMainUiEvent

/** An output of the wallet main screen. */
internal data class HandleWalletMainOutput(
    val output: WalletMainUiEvent?,
) : WalletCoordinatorState
