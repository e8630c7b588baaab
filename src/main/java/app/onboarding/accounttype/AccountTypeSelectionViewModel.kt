/*
 * Tracks which card type is selected on the account-type selection screen. handleAction launches
 * each screen event on the injected dispatcher in viewModelScope and passes it to
 * AccountTypeSelectionEventHandler along with this view model. A real change in selection updates
 * the state holder, then the view state, then logs an analytics tap. State starts with no
 * selection, and toViewState copies only selectedOption.
 */
package app.onboarding.accounttype

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionStateHolder
import app.mvi.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.wallet4.CardType

internal class AccountTypeSelectionViewModel(
    val tracker: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
) : BaseViewModel<
    AccountTypeSelectionStateHolder,
    AccountTypeSelectionViewState,
    >(
    savedStateHandle,
) {

    init {
        initialize()
    }

    override fun createInitialState(): AccountTypeSelectionStateHolder = AccountTypeSelectionStateHolder(null)

    override fun toViewState(state: AccountTypeSelectionStateHolder): AccountTypeSelectionViewState =
        AccountTypeSelectionViewState(
            selectedOption = state.selectedOption,
        )

    suspend fun handleAccountTypeSelection(cardType: CardType) {
        val state = awaitStateHolder()
        // Picking the option that is already selected returns here, so there is no state write and
        // no duplicate tap event.
        if (state.selectedOption == cardType) {
            return
        }
        updateState { copy(selectedOption = cardType) }
        updateViewState {
            AccountTypeSelectionViewState(
                selectedOption = cardType,
            )
        }
        // Each card type logs its own tap event, and only after both states hold the new
        // selection.
        when (cardType) {
            CardType.STANDARD -> tracker.trackEvent(eventName = "onboardingV2:kyc|accountTypeSelectionV2:premier.tap")
            CardType.PAYCARD -> tracker.trackEvent(eventName = "onboardingV2:kyc|accountTypeSelectionV2:essential.tap")
        }
    }

    /** Runs each screen event in the view model's scope. */
    fun handleAction(event: AccountTypeSelectionEvent) {
        viewModelScope.launch(dispatcher) { AccountTypeSelectionEventHandler(event, this@AccountTypeSelectionViewModel).handle() }
    }
}
