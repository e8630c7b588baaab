/*
 * Coordinator view model with no state of its own. Each time it becomes visible, it launches a
 * coroutine on the injected dispatcher that sends the start action through the output handler. Its
 * view state is always a default coordinator state.
 */
package app.teldedex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.mvi.MviViewModel
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ValnoDexViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : MviViewModel<NoStateHolder, ViewState, CoordinatorAction>(
    savedStateHandle,
) {

    init {
        initState()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // Every visible transition launches a new coroutine, so repeated visibility sends the
            // start action again each time, while hidden transitions do nothing.
            viewModelScope.launch(dispatcher) {
                ValnoDexOutputCoroutine(ValnoDexClickedAction, this@ValnoDexViewModel).run()
            }
        }
    }

    override fun createInitialState(): NoStateHolder {
        return NoStateHolder
    }

    /**
     * The state is ignored, and a new default view state is built on each mapping.
     */
    override fun mapToViewState(state: NoStateHolder): ViewState = CoordinatorViewState()


}
