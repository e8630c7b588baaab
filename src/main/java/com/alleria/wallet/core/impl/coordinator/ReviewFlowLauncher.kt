package com.alleria.wallet.core.impl.coordinator

import inappreview.InAppReviewManager

/**
 * Needs an attached fragment; requireActivity throws otherwise.
 */
suspend fun ReviewFlowLauncher(this_fetchAndApply: WalletCoordinatorFragment) {
    (this_fetchAndApply.reviewManager as InAppReviewManager).launchReviewFlow(this_fetchAndApply.requireActivity(), false)
}
