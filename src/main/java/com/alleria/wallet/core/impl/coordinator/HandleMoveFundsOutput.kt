package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput

/** The option picked in the move-funds sheet. */
internal data class HandleMoveFundsOutput(
    val output: MoveFundsBottomSheetOutput?,
) : WalletCoordinatorState
