/*
 * Requests an in-app review on the fragment's host activity; requireActivity throws when detached.
 */
package com.alleria.wallet.core.impl.coordinator

internal suspend fun ReviewFlowLauncher(this_fetchAndApply: WalletCoordinatorFragment) {
    this_fetchAndApply.reviewManager.requestReview(this_fetchAndApply.requireActivity(), false)
}
