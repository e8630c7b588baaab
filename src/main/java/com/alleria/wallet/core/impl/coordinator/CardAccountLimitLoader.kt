/*
 * Passes the card account's dispute balance in cents to updateCardLimit and returns its result; a
 * missing card account counts as 0.
 */
package com.alleria.wallet.core.impl.coordinator

suspend fun CardAccountLimitLoader(this_bookmark: WalletCoordinator): Any? {
    val cardAccountAndDisputeBalance = this_bookmark.getCardAccountAndDisputeBalance
    val disputeBalanceInCents = this_bookmark.loadStateHolder().cardAccount?.disputeBalanceInCents ?: 0
    return cardAccountAndDisputeBalance.updateCardLimit(disputeBalanceInCents)
}
