package app.evvatia

import com.alleria.rewards.impl.blocker.AccountSetup
import com.alleria.rewards.impl.blocker.ContinueFromLocationAccess
import com.alleria.rewards.impl.blocker.Error
import com.alleria.rewards.impl.blocker.LocationAccess
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import app.mvi.BaseViewModel
import app.permissions.PermissionResult
import app.repository.CommonDataRepository
import com.alleria.rewards.impl.blocker.EvvaTia
import com.alleria.rewards.impl.blocker.EvvaTiaInput
import com.alleria.rewards.impl.blocker.EvvaTiaOutput
import com.alleria.rewards.impl.blocker.EvvaTiaStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The [BaseViewModel] implementation for the rewards blocker screen. */
internal class EvvaTiaViewModel(
    internal val eventTracker: EventTracker,
    private val commonRepository: CommonDataRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<EvvaTiaStateHolder, BlockerViewState>(
    savedStateHandle
) {

    /**
     * Initialization runs in the constructor, so createStateHolder must rely only on the saved
     * input.
     */
    init {
        initialize()
    }

    /** The state the screen renders. */
    val state: StateFlow<BlockerViewState> get() = viewState

    /** Creates the state holder from the blocker of the input. */
    override fun createInitialState(): EvvaTiaStateHolder {
        return EvvaTiaStateHolder((input as EvvaTiaInput).blocker)
    }

    /** Transform the current [EvvaTia] to its [BlockerViewState]. */
    override fun toViewState(
        stateHolder: EvvaTiaStateHolder,
    ): BlockerViewState {
        // The when is exhaustive over EvvaTia, so adding a blocker type forces a new view
        // state here.
        return when (val blocker = stateHolder.blocker) {
            is AccountSetup -> ErrorTryAgainState
            is LocationAccess -> CardOrderState
            is Error -> ErrorState(blocker.dialogContent)
        }
    }

    /** Dispatches [AcceptAction] once the screen is shown. */
    override fun onVisibilityChanged(shown: Boolean) {
        // Fires on every show, so the pageview or error log repeats each time the screen becomes
        // visible again.
        if (shown) dispatch(AcceptAction)
    }

    /** The entry point for all [BlockerAction]s which forwards to
     * [handleAction] for processing. */
    fun dispatch(action: BlockerAction) {
        // Each action runs in its own coroutine, so two actions can finish in a different order
        // than they were dispatched.
        viewModelScope.launch(dispatcher) {
            handleAction(action)
        }
    }

    /** Continues or emits [PermissionResultEffect] depending on [result], then updates the common data. */
    internal suspend fun handlePermissionResult(result: PermissionResult) {
        // The results are matched by their position in PermissionResult.
        when (result.ordinal) {
            // Ordinals 0 and 2 both continue, but only GRANTED is tracked as a tap; reordering the
            // enum changes this mapping.
            0, 2 -> {
                if (result == PermissionResult.GRANTED) {
                    eventTracker.trackEvent("rewards:locationAccess|root:primary.tap")
                }
                sendEffect(SendOutput(ContinueFromLocationAccess))
            }
            // Ordinal 1 stops here with an effect and does not continue the flow.
            1 -> sendEffect(ShowLocationRationale)
            else -> throw NoWhenBranchMatchedException()
        }
        // The common data update runs after every handled result, whichever branch was taken.
        commonRepository.updateData { it.copy(madeDecisionAboutLocationPermissions = true) }
    }
}
