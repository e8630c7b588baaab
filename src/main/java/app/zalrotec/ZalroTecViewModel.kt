package app.zalrotec

import androidx.lifecycle.SavedStateHandle
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.mvi.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher

class ZalroTecViewModel(
    override val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher
) : BaseViewModel<NoStateHolder, ViewState>(savedStateHandle) {
    /**
     * This screen keeps no state of its own, so the same NoStateHolder object is returned each
     * time.
     */
    override fun createInitialState(): NoStateHolder = NoStateHolder

    /**
     * initialize() runs from init, so the base class is set up as soon as this view model is
     * constructed. Any overridden member it reads, such as createInitialState, must not depend on
     * state assigned later.
     */
    init {
        initialize()
    }

    override fun toViewState(state: NoStateHolder): ViewState = CoordinatorViewState()
}
