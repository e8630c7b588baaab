package limitscoordinator

import androidx.lifecycle.SavedStateHandle
import app.dialog.state.CoordinatorViewState
import app.mvi.BaseViewModel
import app.wallet4.AtmLimitState
import com.alleria.navigation.api.state.NoStateHolder

/** The ATM-limits coordinator: it keeps no state and ends the flow with the limits screen's result. */
class ValnoDexCoordinatorViewModel(
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<NoStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): NoStateHolder = NoStateHolder

    override fun toViewState(state: NoStateHolder): CoordinatorViewState = CoordinatorViewState(true, false)

    /** The limits screen finished with [atmLimitState]: end the flow with it. */
    fun onValnoDexFinished(atmLimitState: AtmLimitState) = sendEffect(FinishEffect(atmLimitState))
}
