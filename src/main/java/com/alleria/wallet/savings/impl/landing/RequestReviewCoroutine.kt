/*
 * Requests a review through the fragment's reviewManager for its hosting activity; requireActivity
 * throws when the fragment is detached.
 */
package com.alleria.wallet.savings.impl.landing

internal suspend fun requestReviewCoroutine(
    fragment: SavingsLandingFragment,
) {
    fragment.reviewManager.requestReview(
        fragment.requireActivity(),
        false,
    )
}
