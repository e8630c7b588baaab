/*
 * Coordinator action carrying the input passed to the withdraw coordinator.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput

internal data class NavigateToWithdraw(
    val input: WithdrawCoordinatorInput,
) : WalletCoordinatorAction
