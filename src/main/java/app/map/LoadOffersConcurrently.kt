package app.map

import app.models.NTuple2
import app.rewards.model.ProgramType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import tuples.plusFifth
import tuples.plusFourth
import tuples.plusThird

/**
 * Loads the nearby locations and all offer lists concurrently, then awaits them in launch
 * order and combines the results into one tuple.
 */
internal class LoadOffersConcurrently(
    private val viewModel: RewardsLandingViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val kardOfferTypes: List<ProgramType>,
    private val uberOfferTypes: List<ProgramType>,
) {
    /**
     * All five calls start before any await, so total time is roughly the slowest call, not the
     * sum. Each runs as a child of the given scope, so one throwing cancels its siblings.
     */
    suspend operator fun invoke(scope: CoroutineScope) = run {
        // Launch nearby locations
        val pendingLocations = scope.async(block = {
            NearbyLocationFetchFunction(viewModel, latitude, longitude).invoke()
        })
        // Launch kard offers
        val pendingKardOffers = scope.async(block = {
            LoadKardOffers(kardOfferTypes, viewModel).invoke()
        })

        // Launch Uber offers
        val pendingUberOffers = scope.async(block = {
            LoadUberOffers(uberOfferTypes, viewModel).invoke()
        })

        // Launch exclusive offers
        val pendingExclusiveOffers = scope.async(block = {
            LoadExclusiveOffers(viewModel).invoke()
        })

        // Launch offer summary
        val pendingOfferSummary = scope.async(block = {
            LoadOfferSummary(viewModel).invoke()
        })

        // Await each pending call in launch order, then combine the results
        val resolvedLocations = pendingLocations.await()
        // Awaiting in order only fixes when each result is read; the calls still ran in parallel.
        val resolvedKardOffers = pendingKardOffers.await()
        val resolvedUberOffers = pendingUberOffers.await()
        val resolvedExclusiveOffers = pendingExclusiveOffers.await()
        val resolvedOfferSummary = pendingOfferSummary.await()

        // Tuple positions follow launch order: locations, Kard, Uber, exclusive, summary;
        // consumers destructure by position.
        NTuple2(resolvedLocations, resolvedKardOffers)
            .plusThird(resolvedUberOffers)
            .plusFourth(resolvedExclusiveOffers)
            .plusFifth(resolvedOfferSummary)
    }
}
