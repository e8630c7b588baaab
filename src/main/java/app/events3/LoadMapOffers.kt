/*
 * Fetches in-store offers around the requested map position and radius from the view model's
 * repository, then turns each offer and its mapped terms into an OfferClusterItem for the map. The
 * rewards cache holds two generations, so each successful fetch is shown together with the one
 * before it. The success, failure and exception paths all clear isLoading. A failure result or a
 * thrown exception is logged. Only a non-404 failure also dispatches an error dialog.
 */
package app.events3

import app.logging.ErrorLogger
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.statements.ui.TermsDataMapper
import app.ui5.ListItemMapper
import app.ui5.fetchInStoreOffers
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.networking.api.models.Either

class LoadMapOffers(
    val request: FetchRewards,
    val viewModel: RewardsMapViewModel
) {
    suspend operator fun invoke() {
        try {
            val position = request.mapPosition
            with(
                viewModel.rewardsRepository.fetchInStoreOffers(
                    position.latitude,
                    position.longitude,
                    request.radius
                )
            ) {
                when (this) {
                    is Success -> {
                        val items = value as List<InStoreOffer>
                        val offers = ArrayList<OfferClusterItem>(items.size)
                        for (offer in items) {
                            offers.add(OfferClusterItem(offer, TermsDataMapper.map(offer)))
                        }
                        val rewardsCache = viewModel.getStateHolder().rewardsCache
                        // Rotating before assigning drops the older previous set, so at most two
                        // fetches are ever merged.
                        rewardsCache.previousResults = rewardsCache.currentResults
                        rewardsCache.currentResults = offers
                        viewModel.updateViewState {
                            // previous and current results are shown together on the map
                            val merged = rewardsCache.previousResults.toMutableSet()
                            // Merging through a set shows an offer present in both fetches once,
                            // as far as OfferClusterItem's equality treats them as equal.
                            merged.addAll(rewardsCache.currentResults)
                            copy(isLoading = false, items = ListItemMapper.toItemList(merged.toList()))
                        }
                    }

                    is Failure -> {
                        ErrorLogger.log(Logger.instance, error)
                        // A 404 just stops the loading state; other failures also show a dialog.
                        if (error.responseCode != 404) {
                            viewModel.dispatchAction(ScreenAction.ShowErrorDialog(error.dialogContent))
                        }
                        viewModel.updateViewState {
                            copy(isLoading = false)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // The same code, 905, goes into both the error and its dialog content, which the
            // exception path does not dispatch.
            val error = UnknownError(exception, 905, DialogContent.Error(responseCode = 905))
            Logger.instance.d(exception)
            viewModel.updateViewState {
                copy(isLoading = false)
            }
            // the failure result is built but not used further
            Either.failure(error)
        }
    }
}
