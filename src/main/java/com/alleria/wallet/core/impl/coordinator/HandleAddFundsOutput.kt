package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput

/** The option picked in the add-funds sheet. */
internal data class HandleAddFundsOutput(
    val output: AddFundsBottomSheetOutput?,
) : WalletCoordinatorState
