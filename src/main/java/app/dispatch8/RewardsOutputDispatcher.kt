/*
 * Routes each rewards event to the view model in two levels. The outer when picks the event type,
 * and the inner when picks the screen output the event wraps. A few events are handed back as
 * calls: the access check, blocker resolution and the deep link. Most screen outputs become a
 * navigation or close effect sent through sendEffect. Any output that no branch expects is passed
 * to logUnexpectedOutput rather than throwing.
 */
package app.dispatch8

import com.alleria.rewards.impl.blocker.ContinueFromLocationAccess
import com.alleria.rewards.impl.blocker.ErrorTryAgain
import com.alleria.rewards.impl.blocker.Finish
import app.rewards.list.OfferCategory
import com.alleria.rewards.api.galrivia.GalriViaOutput
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import com.alleria.rewards.impl.blocker.EvvaTiaOutput
import com.alleria.rewards.impl.details.RewardsDetailsInput
import com.alleria.rewards.impl.details.RewardsDetailsOutput
import com.alleria.rewards.impl.landing.*
import com.alleria.rewards.impl.map.RewardsMapOutput
import com.alleria.rewards.impl.searchlist.RewardsListOutput
import java.time.YearMonth

suspend fun RewardsOutputDispatcher(
    event: EvvaTiaEvent, rewardsViewModel: EvvaTiaViewModel
) {
    when (event) {
        is BackClickedOutput -> {
            // A back press at this level closes the landing with its own state, while a back press
            // inside the landing screen's output takes a different path further down.
            rewardsViewModel.sendEffect(CloseLandingState)
        }

        is MonthSelectedOutput -> {
            // The whole event is handed over, so checkAccess gets the selected month together with
            // the rest of the event's data.
            rewardsViewModel.checkAccess(event)
        }

        is ErrorRetryOutput -> {
            // Retries reach resolveBlocker either directly or through the ErrorTryAgain branch
            // below, which re-sends this same event type.
            rewardsViewModel.resolveBlocker(event)
        }

        is HandleEvvaTiaOutput -> {
            // The blocker's result decides whether to continue past the location-access step,
            // retry or finish.
            when (val result = event.output) {
                is ContinueFromLocationAccess -> rewardsViewModel.sendEffect(
                    ContinueFromLocationState
                )

                is ErrorTryAgain -> {
                    // The error is not resolved here. It is queued as a new event, comes back
                    // through this dispatcher as ErrorRetryOutput and reaches resolveBlocker,
                    // keeping the permission flag from the original event.
                    rewardsViewModel.sendEvent(
                        ErrorRetryOutput(event.hasLocationPermission)
                    )
                }

                is Finish -> {
                    // Passes true, while the landing and GalriVia close paths pass clearBackStack
                    // = false.
                    rewardsViewModel.sendEffect(FinishOrCloseState(true))
                }

                else -> EvvaTiaViewModel.logUnexpectedOutput()
            }
        }

        is RewardsLandingOutputEvent -> {
            val output = event.output
            when (output) {
                is ViewAllNearbyOffersClicked -> {
                    // Only the nearby list is INSTORE and keeps the user's location. The online
                    // and exclusive lists below pass null for it.
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsList(
                            offerCategory = OfferCategory.INSTORE,
                            offerList = output.offers,
                            userLocation = output.userLocation
                        )
                    )
                }

                is ViewAllOnlineOffersClicked -> {
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsList(
                            offerCategory = OfferCategory.ONLINE,
                            offerList = output.offers,
                            userLocation = null
                        )
                    )
                }

                is ViewAllExclusiveOffersClicked -> {
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsList(
                            offerCategory = OfferCategory.EXCLUSIVE,
                            offerList = output.offers,
                            userLocation = null
                        )
                    )
                }

                is ViewGalriViaClicked -> {
                    // Opening GalriVia needs no data from the output, so a fixed state is sent.
                    rewardsViewModel.sendEffect(ShowGalriViaState)
                }

                is OfferItemClicked -> {
                    // The same OfferItem details input is built from the landing, map and list
                    // screens, each supplying the clicked offer and the user location it carries.
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsDetails(
                            input = RewardsDetailsInput.OfferItem(
                                offer = output.item,
                                userLocation = output.userLocation,
                            )
                        )
                    )
                }

                is MapFullScreenClicked -> {
                    // The full-screen map opens with the items and camera position the landing map
                    // already had.
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsMap(
                            mapItems = output.mapItems,
                            cameraPosition = output.cameraPosition
                        )
                    )
                }

                is BackClicked -> {
                    // Landing back finishes or closes the flow instead of popping one screen as
                    // the map, list and details backs do.
                    rewardsViewModel.sendEffect(
                        FinishOrCloseState(
                            clearBackStack = false
                        )
                    )
                }

                else -> EvvaTiaViewModel.logUnexpectedOutput()
            }
        }

        is RewardsMapOutputEvent -> {
            val output = event.output
            when (output) {
                is RewardsMapOutput.BackClicked -> {
                    // Inner screens such as the map, list, details and history only step back one
                    // level.
                    rewardsViewModel.sendEffect(
                        NavigateBackState
                    )
                }

                is RewardsMapOutput.ItemClicked -> {
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsDetails(
                            input = RewardsDetailsInput.OfferItem(
                                offer = output.item,
                                userLocation = output.userLocation,
                            )
                        )
                    )
                }

                is RewardsMapOutput.ViewOnlineOffersClicked -> {
                    // Unlike the landing's online button, the map has no offers to hand over, so
                    // the list opens with an empty offer list.
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsList(
                            offerCategory = OfferCategory.ONLINE,
                            offerList = listOf(),
                            userLocation = null
                        )
                    )
                }

                else -> EvvaTiaViewModel.logUnexpectedOutput()
            }
        }

        is RewardsListOutputEvent -> {
            val output = event.output
            when (output) {
                is RewardsListOutput.BackClicked -> {
                    rewardsViewModel.sendEffect(
                        NavigateBackState
                    )
                }

                is RewardsListOutput.ItemClicked -> {
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsDetails(
                            input = RewardsDetailsInput.OfferItem(
                                offer = output.item,
                                userLocation = output.userLocation,
                            )
                        )
                    )
                }

                else -> EvvaTiaViewModel.logUnexpectedOutput()
            }
        }

        is RewardsDetailsOutputEvent -> {
            val output = event.output
            when (output) {
                is RewardsDetailsOutput.CloseClicked -> {
                    // CloseClicked on details only goes back a step, like a back press.
                    rewardsViewModel.sendEffect(
                        NavigateBackState
                    )
                }

                else -> EvvaTiaViewModel.logUnexpectedOutput()
            }
        }

        is HandleGalriViaOutput -> {
            val output = event.output
            when (output) {
                is GalriViaOutput.BackClicked -> {
                    rewardsViewModel.sendEffect(
                        NavigateBackState
                    )
                }

                is GalriViaOutput.CloseClicked -> {
                    rewardsViewModel.sendEffect(
                        FinishOrCloseState(
                            clearBackStack = false
                        )
                    )
                }

                is GalriViaOutput.YearRowClicked -> {
                    // A year row opens history at January of that year; for a year of 2023 this
                    // gives 2023-01. YearMonth.of throws if the year is outside its supported
                    // range.
                    val firstMonth = YearMonth.of(output.year.toInt(), 1)
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsHistory(
                            historyViewType = HistoryViewType.Year(
                                yearMonth = firstMonth
                            )
                        )
                    )
                }

                is GalriViaOutput.MonthRowClicked -> {
                    // A month row hands its history item straight to the month view.
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsHistory(
                            historyViewType = HistoryViewType.Month(
                                rewardHistoryItem = output.rewardHistoryItem
                            )
                        )
                    )
                }

                else -> EvvaTiaViewModel.logUnexpectedOutput()
            }
        }

        is RewardsHistoryOutputEvent -> {
            val output = event.output
            // Back and close are treated the same here, and both pop one screen.
            when (output) {
                is RewardsHistoryOutput.BackClicked,
                is RewardsHistoryOutput.CloseClicked,
                -> rewardsViewModel.sendEffect(NavigateBackState)

                is RewardsHistoryOutput.MonthRowClicked -> {
                    // Opening a month from the history screen pushes another history view rather
                    // than replacing the current one.
                    rewardsViewModel.sendEffect(
                        NavigateToRewardsHistory(
                            historyViewType = HistoryViewType.Month(
                                rewardHistoryItem = output.rewardHistoryItem
                            )
                        )
                    )
                }
                // The output is nullable, and a null output is logged instead of being ignored.
                null -> EvvaTiaViewModel.logUnexpectedOutput()
            }
        }

        is OpenRewards -> {
            // OpenRewards is the event sent by the sticky tab-change collector with a merchant id,
            // and opening it is left to openDeepLink.
            rewardsViewModel.openDeepLink(event)
        }
    }
}
