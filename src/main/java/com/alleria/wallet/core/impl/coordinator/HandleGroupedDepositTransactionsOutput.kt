/*
 * Coordinator state carrying a nullable grouped deposit transactions list output, imported under a
 * shorter alias.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput as GroupedDepositTransactionsOutput

internal data class HandleGroupedDepositTransactionsOutput(
    val output: GroupedDepositTransactionsOutput?,
) : WalletCoordinatorState
