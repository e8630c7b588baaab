package com.alleria.transactiondetails.impl.details

import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.success

/**
 * Only disbursements fetch their pay adjustments, using the transaction id. Everything else gets
 * success(null).
 */
internal suspend fun loadMerchantInfo(
    state: WalletTransactionDetailsStateHolder,
    viewModel: WalletTransactionDetailsViewModel
) = if (state.isDisbursement) {
    viewModel.payoutManagerHolder.payoutManager.loadAdjustments(
        state.transaction.id
    )
} else {
    Either.success(null)
}
