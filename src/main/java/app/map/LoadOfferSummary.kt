package app.map

import launch.AuthHandlerImpl
import results.orDefaultText

/**
 * Fetches the rewards detail summary for the current user, with "--" as the fallback text.
 */
internal class LoadOfferSummary(
    private val viewModel: RewardsLandingViewModel,
) {
    /**
     * The cast throws ClassCastException if authHandler is any other implementation; a failed
     * fetch yields "--" as its text.
     */
    suspend operator fun invoke() =
        viewModel.rewardsRepository
            .fetchRewardsDetail((viewModel.authHandler as AuthHandlerImpl).getUserId())
            .orDefaultText("--")
}
