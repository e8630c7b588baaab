package app.directdeposit.share

import androidx.lifecycle.SavedStateHandle
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.mvi.BaseViewModel
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionStateHolder
import kotlinx.collections.immutable.persistentListOf

public class PercentSelectionViewModel : BaseViewModel {
    public val effects: eo.s_2
    private val savedStateHandle: SavedStateHandle

    public constructor(savedStateHandle: SavedStateHandle, effects: eo.s_2) : super(
        savedStateHandle,
    ) {
        this.effects = effects
        this.savedStateHandle = savedStateHandle
        // Called last so effects and savedStateHandle are set before the base class builds the
        // initial state.
        initialize()
    }

    /**
     * The starting selection comes from the screen input and may be null, meaning no option is
     * preselected.
     */
    override fun createInitialState(): DialogType =
        PercentSelectionStateHolder((input() as PercentSelectionInput).initialPercentSelected)

    override fun getSavedStateHandle(): SavedStateHandle = this.savedStateHandle

    override fun buildViewState(state: DialogType): ViewState {
        var viewState: PercentSelectionStateHolder = state as PercentSelectionStateHolder
        // Options are listed from 100% down to 25%; each pairs the shown label with the percent
        // value passed in Finish.
        return PercentSelectionViewState(
            viewState.selectedPercent,
            persistentListOf(
                Pair("100%", 100),
                Pair("75%", 75),
                Pair("50%", 50),
                Pair("25%", 25),
            ),
        )
    }
}
