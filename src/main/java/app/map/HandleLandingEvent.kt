/*
 * Routes a single landing-screen event to the view model: the one suspending call picks a branch
 * by event type and does one of three things. It forwards to a view-model handler, rewrites the
 * view state, or sends an effect. Click branches read the load state at the moment of the click,
 * so their outputs carry the most recently stored offers and location.
 */
package app.map

import com.alleria.rewards.impl.landing.*
import rewardslanding.HandleOnPause
import rewardslanding.LaunchSupport
import rewardslanding.ReturnToRewardsTab

/**
 * Dispatches a [MapEvent] to the view model:
 * - loading and location events delegate to the view model's handlers,
 * - [RetryAction] clears the camera position and hides the map in the view state,
 * - offer / view-all / map clicks emit navigation [SendOutput]s,
 * - [BlockerPayload] emits the card-locked effect.
 */
internal class HandleLandingEvent(
    private val event: MapEvent,
    private val viewModel: RewardsLandingViewModel,
) {
    /**
     * Declared suspend so the state emit and the view-model calls may suspend; it must be invoked
     * from a coroutine.
     */
    suspend operator fun invoke() {
        when (event) {
            is Initialize -> viewModel.awaitLocationAndFetch(event)

            is FetchRewardsData -> {
                viewModel.fetchNearbyLocations(event.userLocation)
            }

            is HandleOnResume -> viewModel.trackPageView(event)

            is HandleOnPause -> {
                // Copies the current state value instead of building a new one, so every other
                // field is kept and only the camera position and map visibility change.
                viewModel._viewState.emit(
                    viewModel.viewState.value.copy(
                        cameraPosition = null,
                        showMap = false,
                    )
                )
            }

            is RefreshPulled -> viewModel.refreshLocation()

            is SupportClicked -> viewModel.sendEffect(LaunchSupport)

            is HandleOfferItemClick -> {
                val offer = event.item
                // The location comes from the load state rather than the event, so the output
                // carries whatever location was last stored.
                val userLocation = viewModel.loadState().userLocation
                viewModel.sendEffect(
                    SendOutput(
                        OfferItemClicked(offer, userLocation)
                    )
                )
            }

            is ViewAllNearbyClicked -> {
                val holder = viewModel.loadState()
                // A null nearby list emits nothing, so the click is ignored until offers have
                // loaded.
                holder.nearbyOffers?.let { offers ->
                    viewModel.sendEffect(
                        SendOutput(
                            ViewAllNearbyOffersClicked(offers, holder.userLocation)
                        )
                    )
                }
            }

            is ViewAllOnlineClicked -> {
                // Same rule as the nearby branch: no output while online offers are null.
                viewModel.loadState().onlineOffers?.let { offers ->
                    viewModel.sendEffect(
                        SendOutput(
                            ViewAllOnlineOffersClicked(offers)
                        )
                    )
                }
            }

            is ViewAllExclusiveClicked -> {
                viewModel.loadState().exclusiveOffers?.let { offers ->
                    viewModel.sendEffect(
                        SendOutput(
                            ViewAllExclusiveOffersClicked(offers)
                        )
                    )
                }
            }

            is GalriViaBalanceClicked -> viewModel.sendEffect(
                SendOutput(
                    ViewGalriViaClicked
                )
            )

            is HandleMapFullScreenClick -> {
                // Unlike the view-all branches, null becomes an empty list here, so the
                // full-screen map still opens, with no offers and the event's camera position.
                val items = viewModel.loadState().nearbyOffers ?: emptyList()
                viewModel.sendEffect(
                    SendOutput(
                        MapFullScreenClicked(items, event.cameraPosition)
                    )
                )
            }

            is ReturnToRewardsTab -> viewModel.onLocationChanged()
        }
    }
}
