/*
 * Turns screen events into navigation effects that decide whether the user reaches the rewards or
 * a blocker screen. sendEvent launches a coroutine per event and routes it to a checkAccess
 * overload, to openDeepLink or to RewardsOutputDispatcher. Both checkAccess paths read rewards
 * from RewardsRepository and the recorded location-permission decision from CommonDataRepository,
 * then emit ContinueFromLocationState or a NavigateToEvvaTia blocker. The only view state that
 * changes is the loading overlay, and each checkAccess branch that ends in an effect turns it off
 * first.
 */
package app.dispatch8

import com.alleria.rewards.impl.blocker.AccountSetup
import com.alleria.rewards.impl.blocker.ErrorTryAgain
import com.alleria.rewards.impl.blocker.Error
import com.alleria.rewards.impl.blocker.LocationAccess
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.AuthHandler
import app.dialog.state.CoordinatorViewState
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.CommonDataRepository
import app.repository.RewardsRepository
import app.rewards.list.OfferCategory
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.rewards.impl.blocker.EvvaTia
import com.alleria.rewards.impl.details.RewardsDetailsInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class EvvaTiaViewModel(
    private val authHandler: AuthHandler,
    private val commonRepository: CommonDataRepository,
    private val rewardsRepository: RewardsRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<NoStateHolder, CoordinatorViewState>(
    savedStateHandle
) {

    init {
        initialize()
    }


    override fun createInitialState(): NoStateHolder {
        return NoStateHolder
    }

    /**
     * Maps the empty state to visible content with the loading overlay on; updateViewState later
     * emits copies that switch it off.
     */
    override fun toViewState(state: NoStateHolder): CoordinatorViewState {
        return CoordinatorViewState(true, true)
    }

    /** The first start has the screen read the location permission, then checks access (CloseLandingState). */
    override fun load(isFirstLoad: Boolean) {
        // Later loads emit no effect.
        if (isFirstLoad) sendEffect(CloseLandingState)
    }

    fun sendEvent(event: EvvaTiaEvent) {
        // Each call starts its own coroutine on the injected dispatcher, so events sent back to
        // back are not awaited one after another here.
        viewModelScope.launch(dispatcher) {
            // LoadRewards and BlockerPayload reach their own checkAccess overloads by smart cast;
            // every other event, including HandleEvvaTiaOutput and HandleGalriViaOutput, is handed
            // to RewardsOutputDispatcher with this view model.
            when (event) {
                is LoadRewards -> checkAccess(event)
                is OpenRewards -> openDeepLink(event)
                is BlockerPayload -> checkAccess(event)
                else -> RewardsOutputDispatcher(event, this@EvvaTiaViewModel)
            }
        }
    }


    /**
     * Copies the current state and changes only the loading overlay, keeping every other field as it is.
     */
    private suspend fun updateViewState(isLoading: Boolean) {
        val currentState = viewState.value
        _viewState.emit(CoordinatorViewState(currentState.isContentVisible, isLoading))
    }

    private suspend fun handleEvent(event: HandleEvvaTiaOutput) {
        // Only a retry from the error blocker reloads, keeping the permission the event carries; a
        // null or any other output is ignored.
        when (event.output) {
            is ErrorTryAgain -> checkAccess(LoadRewards(hasLocationPermission = event.hasLocationPermission))
            else -> Unit
        }
    }


    /**
     * The loading overlay is shown while the rewards load, and every branch below hides it again
     * before it navigates.
     */
    private suspend fun checkAccess(event: LoadRewards) {
        updateViewState(isLoading = true)
        // Any failure while loading or routing ends on the error blocker
        try {
            // The result is Success with the current user's eligible rewards or Failure with error
            // details; thrown exceptions go to the catch below.
            when (val rewardsResult = rewardsRepository.getEligibleRewards(authHandler.getUserId())) {
                is Success -> {
                    val rewards = rewardsResult.value
                    rewardsRepository.cachedRewards = rewards
                    updateViewState(isLoading = false)
                    // No rewards leads to the AccountSetup blocker; otherwise a granted permission
                    // or an already recorded decision continues, and only an undecided user gets
                    // LocationAccess. Example: two rewards, permission denied, decision recorded,
                    // so ContinueFromLocationState is sent.
                    if (rewards.isEmpty()) {
                        sendEffect(
                            NavigateToEvvaTia(
                                blocker = AccountSetup
                            )
                        )
                    } else {
                        if (event.hasLocationPermission) {
                            sendEffect(ContinueFromLocationState)
                        } else {
                            val commonData = commonRepository.getData()
                            if (commonData.madeDecisionAboutLocationPermissions) {
                                sendEffect(ContinueFromLocationState)
                            } else {
                                sendEffect(
                                    NavigateToEvvaTia(
                                        blocker = LocationAccess
                                    )
                                )
                            }
                        }
                    }
                }

                is Failure -> {
                    val errorInfo = rewardsResult.error
                    // The error blocker shows the dialog content carried by the failure.
                    Logger.logError(errorInfo)
                    updateViewState(isLoading = false)
                    sendEffect(
                        NavigateToEvvaTia(
                            blocker = Error(dialogContent = errorInfo.dialogContent)
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            // The fixed code 905 is used both as the error code and as the dialog's response code.
            val errorInfo = UnknownError(
                exception,
                905,
                DialogContent.Error(responseCode = 905)
            )
            Logger.logException(exception)
            updateViewState(isLoading = false)
            sendEffect(
                NavigateToEvvaTia(
                    blocker = Error(dialogContent = errorInfo.dialogContent)
                )
            )
        }
    }

    /**
     * A non-null deep link opens that merchant's details; without one the list opens on the online
     * category with no offers and no user location.
     */
    internal suspend fun openDeepLink(event: OpenRewards) {
        val deepLink = event.deepLink
        if (deepLink != null) {
            sendEffect(
                NavigateToRewardsDetails(
                    input = RewardsDetailsInput.DeepLink(
                        merchantId = deepLink
                    )
                )
            )
        } else {
            sendEffect(
                NavigateToRewardsList(
                    offerCategory = OfferCategory.ONLINE,
                    offerList = emptyList(),
                    userLocation = null
                )
            )
        }
    }

    private suspend fun checkAccess(payload: BlockerPayload) {
        // Reads the rewards the repository already holds; unlike the LoadRewards path, this one
        // never turns the loading overlay on.
        val rewards = rewardsRepository.getRewards()
        if (rewards.isEmpty()) {
            // Falls back to a full load through sendEvent, which launches a separate coroutine, so
            // this call does not wait for it.
            sendEvent(
                LoadRewards(
                    hasLocationPermission = payload.hasAccess
                )
            )
        } else {
            // Same rule as the loaded path; the early return keeps ContinueFromLocationState from
            // following the LocationAccess blocker.
            if (!payload.hasAccess) {
                val commonData = commonRepository.getData()
                if (!commonData.madeDecisionAboutLocationPermissions) {
                    updateViewState(isLoading = false)
                    sendEffect(
                        NavigateToEvvaTia(
                            blocker = LocationAccess
                        )
                    )
                    return
                }
            }
            updateViewState(isLoading = false)
            sendEffect(ContinueFromLocationState)
        }
    }

    /** The landing closed: route on with the location permission as it is now. */
    internal suspend fun checkAccess(event: MonthSelectedOutput) = checkAccess(BlockerPayload(event.hasPermissionOutput))

    /** The error blocker's retry: load the rewards again. */
    internal suspend fun resolveBlocker(event: ErrorRetryOutput) = checkAccess(LoadRewards(event.hasLocationPermission))

    companion object {
        // Being on the companion, it can be called without a view model instance.
        fun logUnexpectedOutput() {
            Logger.warning("Unexpected output")
        }
    }
}
