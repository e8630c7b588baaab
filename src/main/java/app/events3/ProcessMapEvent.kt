/*
 * Routes one LocationState event to the matching view model call, screen action or state update.
 * Most branches delegate directly, and only ClearBottomSheet and ClusterClicked touch state here.
 * A cluster click either selects the cluster or zooms the camera to it, depending on how many
 * distinct stores its offers belong to.
 */
package app.events3

import androidx.lifecycle.viewModelScope
import app.items.EmptyItemList
import com.alleria.rewards.impl.map.RewardsMapOutput
import kotlinx.coroutines.launch

class ProcessMapEvent(
    val event: LocationState,
    val viewModel: RewardsMapViewModel
) {
    suspend operator fun invoke() {
        when (event) {
            is TrackPageView -> {
                viewModel.trackPageView(event.value)
            }

            is LocationPermissionResult -> {
                viewModel.onLocationPermissionResult(event.granted)
            }

            is RequestLocation -> {
                viewModel.fetchUserLocation()
            }

            is InfoClicked -> {
                viewModel.dispatchAction(ScreenAction.ShowInfo)
            }

            is CancelMapJob -> {
                // When no map job has been started, mapJob is null and this branch does nothing.
                viewModel.mapJob?.cancel(null)
            }

            is FetchRewards -> {
                viewModel.collectOffers(event)
            }

            is BackClicked -> {
                viewModel.dispatchAction(ScreenAction.Output(RewardsMapOutput.BackClicked))
            }

            is LocationTapped -> {
                viewModel.onLocationTapped()
            }

            is ClearBottomSheet -> {
                viewModel.updateViewState {
                    copy(
                        bottomSheetOffers = EmptyItemList.value
                    )
                }
            }

            is ClusterClicked -> {
                val offers = event.cluster.items
                // offers of the cluster, one per store id
                val seen = HashSet<Any?>()
                val unique = ArrayList<Any?>()
                for (element in offers as Collection<*>) {
                    if (seen.add((element as OfferClusterItem).storeId)) {
                        unique.add(element)
                    }
                }
                // For example, three offers from one store give a unique size of 1 and select the
                // cluster. Offers from two stores give 2 and fit the camera to the cluster
                // instead.
                if (unique.size == 1) {
                    viewModel.updateState { copy(selectedCluster = event.cluster) }
                } else {
                    // The animation is launched in viewModelScope on locationDispatcher, so this
                    // call returns without waiting for the camera to finish.
                    viewModel.viewModelScope.launch(viewModel.locationDispatcher) {
                        FitCameraToBounds(
                            viewModel,
                            event.cluster
                        )()
                    }
                }
            }

            is ViewOnlineOffersClicked -> {
                viewModel.dispatchAction(ScreenAction.Output(RewardsMapOutput.ViewOnlineOffersClicked))
            }

            is OfferClicked -> {
                viewModel.onOfferClicked(event)
            }
        }
    }
}
