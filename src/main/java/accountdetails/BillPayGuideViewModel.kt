/*
 * Drives the bill-pay guide screen. The state holder wraps the card account taken from the saved
 * navigation input, toViewState turns it into row visibility and button states, and handleAction
 * routes taps to state updates or one-off effects. Revealing the account number goes through the
 * delegated passcode check, which flips its button from VIEW to COPY. A COPY tap then emits the
 * formatted number, and a routing-number tap emits the routing number.
 */
package accountdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.config.AppFlavor
import app.config.flavor
import com.alleria.models.api.wallet.CardState
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideStateHolder
import config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import app.wallet4.AccountButtonState

internal class BillPayGuideViewModel(
    private val appConfiguration: AppConfiguration,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<BillPayGuideStateHolder, BillPayGuideViewState>(savedStateHandle),
    PasscodeVerificationHandler by passcodeVerificationHandler {

    /**
     * The view state is built from the saved navigation input, which must be a BillPayGuideInput,
     * or the cast in createInitialState throws.
     */
    init {
        initialize()
    }

    override fun createInitialState(): BillPayGuideStateHolder =
        BillPayGuideStateHolder((input as BillPayGuideInput).cardAccount)

    override fun toViewState(state: BillPayGuideStateHolder): BillPayGuideViewState {
        val stateHolder = state
        // allowViewDebitCard is true only outside that flavor and only when no card is both
        // physical and ACTIVE. For example, an account with one active physical card gets false,
        // and one with only virtual cards gets true.
        val isUberProCard = appConfiguration.flavor == AppFlavor.UberProCard
        val showFullNumberRow = !isUberProCard && stateHolder.cardAccount.cards
            .none { it.isPhysical && it.cardState == CardState.ACTIVE }

        // Both buttons start at VIEW, the debit loader is off and the token field is null. Each
        // row appears only when the account has a last-four value or ACH details.
        return BillPayGuideViewState(
            cardAccount = stateHolder.cardAccount,
            marqetaToken = null,
            showDebitCardRow = stateHolder.cardAccount.getCardLastFour() != null,
            showAccountNumbersRow = stateHolder.cardAccount.ach != null,
            allowViewDebitCard = showFullNumberRow,
            debitCardButtonState = AccountButtonState.VIEW,
            accountNumberButtonState = AccountButtonState.VIEW,
            isDebitCardLoading = false
        )
    }

    /** A tap on the guide; each runs in its own coroutine (a passcode check waits there). */
    fun handleAction(action: BillPayGuideAction) {
        // handleAction returns at once, and a pending passcode check suspends only this launched
        // coroutine on the injected dispatcher.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is BillPayGuideAction.HandleAccountNumberClick -> handleAccountNumberClick(action)
                BillPayGuideAction.RoutingNumberClick -> sendMarqetaToken()
                BillPayGuideAction.CloseClicked -> sendEffect(BillPayGuideEffect.CloseClickedAction)
                BillPayGuideAction.HideLoader -> updateViewState { copy(isDebitCardLoading = false) }
            }
        }
    }

    private suspend fun handleAccountNumberClick(action: BillPayGuideAction.HandleAccountNumberClick) {
        when (action.buttonState) {
            // onFailure does nothing, so a failed check leaves the button at VIEW and the next tap
            // asks again.
            AccountButtonState.VIEW -> {
                // The full number is shown only after the passcode check passes.
                awaitResult(
                    onSuccess = { updateViewState { copy(accountNumberButtonState = AccountButtonState.COPY) } },
                    onFailure = {},
                )
            }

            AccountButtonState.COPY -> {
                // With no ACH details there is nothing to copy, so the tap is dropped without an
                // effect.
                val ach = currentState().cardAccount.ach ?: return
                sendEffect(BillPayGuideEffect.CopyAccountNumber(ach.formattedAccountNumber))
            }

            AccountButtonState.HIDE -> Unit
        }
    }

    /**
     * Emits CopyRoutingNumber only when both the ACH details and their routing number are present;
     * otherwise the tap has no effect.
     */
    private suspend fun sendMarqetaToken() {
        val stateHolder = currentState()
        stateHolder.cardAccount.ach?.routingNumber?.let {
            sendEffect(BillPayGuideEffect.CopyRoutingNumber(it))
        }
    }
}
