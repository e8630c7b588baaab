package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput

/** The direct deposit flow's result. */
internal data class HandleDirectDepositCoordinatorOutput(
    val output: DirectDepositCoordinatorOutput?,
) : WalletCoordinatorState
