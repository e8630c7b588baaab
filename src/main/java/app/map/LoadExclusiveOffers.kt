/*
 * Fetches exclusive offers via the repository API; LoadOffersConcurrently runs it in parallel with
 * other loads.
 */
package app.map

import results.requireSuccess

/**
 * Fetches the exclusive offers.
 */
internal class LoadExclusiveOffers(
    private val viewModel: RewardsLandingViewModel,
) {
    suspend operator fun invoke() =
        viewModel.rewardsRepository.api.getExclusiveOffers().requireSuccess()
}
