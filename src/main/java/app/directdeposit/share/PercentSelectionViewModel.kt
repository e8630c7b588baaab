/*
 * Keeps the percent-selection state on top of BaseViewModel. The first percent comes from the
 * screen's input, and each state maps to a view state with a fixed option list. Actions run in
 * PercentSelectionEffectHandler on the injected dispatcher, and the handler calls back into
 * sendOutput and dispatch.
 */
package app.directdeposit.share

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionStateHolder
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

public class PercentSelectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val effects: CoroutineDispatcher,
) : BaseViewModel<PercentSelectionStateHolder, PercentSelectionViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): PercentSelectionStateHolder =
        PercentSelectionStateHolder((input as PercentSelectionInput).initialPercentSelected)

    override fun toViewState(state: PercentSelectionStateHolder): PercentSelectionViewState {
        // The options run from 100 down to 25 in steps of 25, each a label paired with its value.
        // selectedPercent is passed through unchanged, including null.
        return PercentSelectionViewState(
            state.selectedPercent,
            persistentListOf(
                Pair("100%", 100),
                Pair("75%", 75),
                Pair("50%", 50),
                Pair("25%", 25),
            ),
        )
    }

    /** Handles one action of the screen on the view model's dispatcher. */
    public fun handleAction(action: PercentSelectionAction) {
        // Each action gets its own coroutine in viewModelScope, so handlers are cancelled when the
        // view model is cleared. Two quick actions are not guaranteed to finish in order.
        viewModelScope.launch(effects) { PercentSelectionEffectHandler(action, this@PercentSelectionViewModel).handle() }
    }

    /** Hands [output] to the screen, which sends it to the coordinator. */
    public fun sendOutput(output: PercentSendOutput) {
        sendEffect(output)
    }

    /** Replaces the state holder with [block]'s result. */
    public fun dispatch(block: () -> PercentSelectionStateHolder) {
        updateState { block() }
    }
}
