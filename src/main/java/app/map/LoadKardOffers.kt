package app.map

import app.rewards.model.ProgramType
import com.alleria.networking.api.models.Either
import core.successOf
import results.requireSuccess

/**
 * Fetches the first page of Kard offers when [ProgramType.KARD] is among the given program types.
 * Returns a success holding `null` otherwise.
 */
internal class LoadKardOffers(
    private val kardOfferTypes: List<ProgramType>,
    private val viewModel: RewardsLandingViewModel,
) {
    /**
     * The result type is inferred from both branches, so the skipped branch must produce the same
     * success shape, holding null, that callers unpack.
     */
    suspend operator fun invoke() =
        if (!kardOfferTypes.contains(ProgramType.KARD)) {
            Either.successOf(null)
        } else {
            // Only the first page is requested: offset 0, at most 20 offers.
            viewModel.rewardsRepository.api.getKardOffers(0, 20).requireSuccess()
        }
}
