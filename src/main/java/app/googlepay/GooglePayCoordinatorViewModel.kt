package app.googlepay

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.dialog.state.CoordinatorViewState
import app.mvi.BaseViewModel
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayInput
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayOutput
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorInput
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorStateHolder
import com.alleria.wallet.googlepay.impl.prompt.AddCardToGooglePayClicked
import com.alleria.wallet.googlepay.impl.prompt.AddToGooglePayLaterClicked
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessOutput
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The Google Pay flow: AddCard adds the card to the phone wallet and shows the success screen;
 * InitialCardOrder first asks (prompt) whether to add the new card, then adds it, shows success and
 * lets the user set the new card's PIN; Success shows only the success screen.
 */
class GooglePayCoordinatorViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel<GooglePayCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
        // The first screen opens once; after recreation the fragment stack is restored as it was.
        if (savedStateHandle.get<Boolean>(FLOW_STARTED_KEY) != true) {
            savedStateHandle[FLOW_STARTED_KEY] = true
            when (val flowType = currentState().flowType) {
                is GooglePayFlowType.AddCard -> navigate(NavigateToAddCardToGooglePay(addCardInput(flowType.tokenId)))
                GooglePayFlowType.InitialCardOrder -> navigate(NavigateToGooglePayPrompt)
                GooglePayFlowType.Success -> navigate(NavigateToGooglePaySuccess(false))
            }
        }
    }

    override fun createInitialState(): GooglePayCoordinatorStateHolder =
        GooglePayCoordinatorStateHolder((input as GooglePayCoordinatorInput).flowType)

    override fun toViewState(state: GooglePayCoordinatorStateHolder): CoordinatorViewState =
        CoordinatorViewState(isContentVisible = true, isOverlayVisible = false)

    private fun addCardInput(tokenId: String?) = AddCardToGooglePayInput(cardName = "", tokenIdInYellowPath = tokenId)

    /** The prompt: add the card now, or later (the flow ends). */
    fun onPromptOutput(output: Parcelable?) {
        when (output) {
            AddCardToGooglePayClicked -> navigate(NavigateToAddCardToGooglePay(addCardInput(null)))
            AddToGooglePayLaterClicked -> navigate(BlockerAction)
        }
    }

    /** The add-card step: finished goes on to the success screen, canceled ends the flow. */
    fun onAddCardOutput(output: Parcelable?) {
        when (output) {
            is AddCardToGooglePayOutput.Finished -> {
                val card = output.cardAccount?.findActiveCard()
                updateState { copy(card = card) }
                navigate(NavigateToGooglePaySuccess(currentState().flowType == GooglePayFlowType.InitialCardOrder))
            }
            AddCardToGooglePayOutput.Canceled -> navigate(BlockerAction)
        }
    }

    /** The success screen: after a first card order the new card's PIN is set next, else the flow ends. */
    fun onSuccessOutput(output: Parcelable?) {
        if (output != GooglePaySuccessOutput.ContinueClicked) return
        val state = currentState()
        val card = state.card
        if (state.flowType == GooglePayFlowType.InitialCardOrder && card != null && !card.pinSet) {
            navigate(NavigateToSetPin(SetPinInput(card, showCloseDialog = false)))
        } else {
            navigate(BlockerAction)
        }
    }

    /** The PIN step ends the flow, whether the PIN was set or not. */
    fun onSetPinOutput(output: Parcelable?) {
        navigate(BlockerAction)
    }

    private companion object {
        const val FLOW_STARTED_KEY = "google_pay_flow_started"
    }
}
