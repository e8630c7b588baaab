/*
 * Coordinator state carrying a bill pay guide output, which may be null.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput as BillPayOutput

internal data class HandleBillPayOutput(
    val output: BillPayOutput?,
) : WalletCoordinatorState
