package com.alleria.transactiondetails.impl.details

import com.alleria.networking.api.models.Either

/**
 * Only disbursements fetch a payout, using the transaction id. Everything else gets success(null).
 */
internal suspend fun loadMerchantInfo(
    state: WalletTransactionDetailsStateHolder,
    viewModel: WalletTransactionDetailsViewModel
) = if (state.isDisbursement) {
    viewModel.payoutManagerHolder.payoutManager.getPayout(
        state.transaction.id
    )
} else {
    Either.success(null)
}
