package app.map

import app.rewards.model.ProgramType
import com.alleria.networking.api.models.Either
import core.successOf
import results.requireSuccess

/**
 * Fetches the Uber offers when [ProgramType.UBER_EARNER] is among the given program types.
 * Returns a success holding `null` otherwise.
 */
internal class LoadUberOffers(
    private val uberOfferTypes: List<ProgramType>,
    private val viewModel: RewardsLandingViewModel,
) {
    /**
     * A missing UBER_EARNER type yields a null success rather than an error, so the combined load
     * still completes.
     */
    suspend operator fun invoke() =
        if (!uberOfferTypes.contains(ProgramType.UBER_EARNER)) {
            Either.successOf(null)
        } else {
            // A failed call is passed to requireSuccess, so a failure surfaces here, not as a
            // null.
            viewModel.rewardsRepository.api.getUberOffers().requireSuccess()
        }
}
