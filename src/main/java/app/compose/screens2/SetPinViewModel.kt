/*
 * Drives the set-PIN screen: each load fetches a one-time user token and emits a redirect effect
 * with that token and the card, so the web widget can open. Actions from the WebView client and
 * the screen all go through sendAction, and each one runs in its own coroutine on the injected
 * dispatcher. Every path ends in an effect. A portal URL gives SendOutputState with Success. Token
 * errors give Failure. Leaving gives Failure, or first a ShowCloseDialog when that dialog is on
 * and the card has no PIN yet.
 */
package app.compose.screens2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.loading.RedirectEffect
import com.alleria.networking.api.models.Failure
import app.models.ErrorInfo
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.MarqetaRepository
import app.wallet4.MarqetaToken
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.success
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import com.alleria.wallet.card.impl.shared.setpin.SetPinStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger

class SetPinViewModel(
    private val walletMarqetaRepository: MarqetaRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<SetPinStateHolder, SetPinViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun load(isFirstLoad: Boolean) {
        // Each time the screen is shown (the first visit too) a fresh one-time token is fetched
        // for the PIN widget.
        sendAction(ConfirmAction)
    }

    override fun createInitialState(): SetPinStateHolder {
        // The cast means that opening the screen with any input other than SetPinInput throws
        // ClassCastException.
        val input = input as SetPinInput
        val card = input.activeCard
        val showCloseDialog = input.showCloseDialog

        return SetPinStateHolder(card, showCloseDialog)
    }

    override fun toViewState(state: SetPinStateHolder): SetPinViewState {
        val holderState = state as SetPinStateHolder
        // Only the card is mapped, and url starts as null with isLoading as true.
        return SetPinViewState(holderState.card, null, true)
    }

    fun sendAction(action: SetPinAction) {
        // Each action launches a separate coroutine, so two actions sent close together can finish
        // in either order.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is SubmitPinAction -> emitOutcome()
                is ConfirmAction -> submitPin()
                is ClearRedirectAction -> updateViewState { copy(isLoading = false) }
                is ProcessPinWidgetUrl -> handleRedirect(action.url)
            }
        }
    }

    private suspend fun emitOutcome() {
        val state = loadState() as SetPinStateHolder

        // Example: showCloseDialog true and pinSet false shows the dialog. If either flag is the
        // other way, the screen exits with Failure.
        if (state.showCloseDialog && !state.card.pinSet) {
            sendEffect(ShowCloseDialog(state.card))
        } else {
            sendEffect(SendOutputState(SetPinOutput.Failure(card = state.card)))
        }
    }

    private suspend fun submitPin() {
        val state = loadState() as SetPinStateHolder

        try {
            // Success carries the token and Failure carries the ErrorInfo.
            when (val response = walletMarqetaRepository.walletMarqetaManager.fetchOneTimeUserToken()) {
                is Success<*> -> {
                    // The casts expect Success to hold a token and Failure to hold an ErrorInfo.
                    // Any other payload throws and is handled by the catch below.
                    val token = response.value as MarqetaToken
                    sendEffect(RedirectEffect(token.value, state.card))
                }
                is Failure<*> -> {
                    val e = response.error as ErrorInfo

                    Logger.ErrorLogger.report(e)
                    sendEffect(SendOutputState(SetPinOutput.Failure(card = state.card)))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.ErrorLogger.log(e)

            sendEffect(SendOutputState(SetPinOutput.Failure(card = state.card)))
            Either.success(error)
        }
    }

    private suspend fun handleRedirect(url: String) {
        // Only URLs containing the portal host count as completion, and any other navigation
        // leaves the screen as it is.
        if (!url.contains("cardportal.example", false)) {
            return
        }

        val state = loadState() as SetPinStateHolder
        sendEffect(SendOutputState(SetPinOutput.Success(card = state.card)))
    }
}
