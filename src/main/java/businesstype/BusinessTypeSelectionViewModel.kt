package businesstype

import androidx.lifecycle.SavedStateHandle
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.mvi.BaseViewModel
import app.wallet4.BusinessType
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionStateHolder

/** What the business type screen shows: every business type and the one picked, if any. */
data class BusinessTypeSelectionViewState(
    val businessTypes: List<BusinessType>,
    val selectedBusinessType: BusinessType?,
) : ViewState

/** What the business type screen sends to its view model. */
sealed interface BusinessTypeSelectionAction {
    data class BusinessTypeClicked(val businessType: BusinessType) : BusinessTypeSelectionAction
    data object ContinueClicked : BusinessTypeSelectionAction
    data object BackClicked : BusinessTypeSelectionAction
}

/** One-off effects for the business type screen. */
sealed interface BusinessTypeSelectionEffect : ViewStateMarker {
    data class Output(val output: BusinessTypeSelectionOutput) : BusinessTypeSelectionEffect
}

/**
 * The business account's type choice: a tap selects a type, continue reports it (only once one is
 * picked), back reports back.
 */
class BusinessTypeSelectionViewModel(
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<BusinessTypeSelectionStateHolder, BusinessTypeSelectionViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): BusinessTypeSelectionStateHolder = BusinessTypeSelectionStateHolder()

    override fun toViewState(state: BusinessTypeSelectionStateHolder): BusinessTypeSelectionViewState =
        BusinessTypeSelectionViewState(BusinessType.entries.toList(), state.selectedBusinessType)

    fun handleAction(action: BusinessTypeSelectionAction) {
        when (action) {
            is BusinessTypeSelectionAction.BusinessTypeClicked -> updateState { copy(selectedBusinessType = action.businessType) }
            is BusinessTypeSelectionAction.ContinueClicked -> currentState().selectedBusinessType?.let {
                sendEffect(BusinessTypeSelectionEffect.Output(BusinessTypeSelectionOutput.ContinueClicked(it)))
            }
            is BusinessTypeSelectionAction.BackClicked -> sendEffect(BusinessTypeSelectionEffect.Output(BusinessTypeSelectionOutput.BackClicked))
        }
    }
}
