package com.alleria.wallet.core.impl.coordinator

import groupeddeposits.GroupedDepositTransactionsOutput

/**
 * State carrying the grouped deposit transactions result, which may be null when none is returned.
 */
internal data class HandleGroupedDepositTransactionsOutput(
    val output: GroupedDepositTransactionsOutput?,
) : WalletCoordinatorState
