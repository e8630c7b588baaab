/*
 * Loads the payout service's transaction history and turns each result into
 * EwaTransactionsListViewState updates, with error-dialog events for failures. The first view
 * state comes from toViewState, which starts in loading with an empty list and takes showBack from
 * the screen input. Screen events enter through handleEvent, which launches a coroutine per event.
 * ScreenShown runs fetchTransactions, and the click events are forwarded as SendOutput events
 * carrying EwaTransactionsOutput values. Success, Failure and a thrown exception each clear
 * isLoading.
 */
package app.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.PayoutService
import app.logging.Logger
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.failure
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class TransactionDetailsViewModel(
    private val payRepository : PayoutService,
    private val eventChannel: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
): BaseViewModel<NoStateHolder, EwaTransactionsListViewState>(savedStateHandle) {

    init {
        // Called from the constructor, so it runs before load or any event reaches this instance.
        initialize()
    }

    private suspend fun fetchTransactions() {
        try {
            // An exception thrown by this call skips the when below and is handled by the catch.
            val result = payRepository.payManager.getTransactionHistory()
            when(result) {
                is Success -> {
                    val transactions: List<Any> = result.value
                    // Replaces the whole list, so a later fetch overwrites earlier items instead
                    // of appending to them.
                    updateViewState { copy(isLoading = false, transactionItems = transactions) }
                }
                is Failure -> {
                    // Failure state is changed before the dialog event is sent, so loading is
                    // already off when the error is shown.
                    Logger.logFailure(result.error)
                    updateViewState { copy(isLoading = false) }
                    sendEvent(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any exception is reported as an unknown error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            // Unlike the Failure branch, this path logs through Timber rather than Logger.
            Timber.e(e)
            updateViewState { copy(isLoading = false) }
            sendEvent(ShowErrorDialog(error.dialogContent))
            Either.failure(error)
        }
    }

    override fun createInitialState(): NoStateHolder = NoStateHolder

    /**
     * NoStateHolder carries no data, so every field here comes either from the screen input or
     * from a fixed default.
     */
    override fun toViewState(state: NoStateHolder): EwaTransactionsListViewState {
        // The cast throws if the input is not an EwaTransactionsInput, so this flow must be
        // started with that input type.
        val input = input as EwaTransactionsInput
        return EwaTransactionsListViewState(
            isLoading = true,
            transactionItems = emptyList(),
            showBack = input.showBack
        )
    }

    /** BaseFragment calls this on start; the list loads once, on the first start. */
    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) handleEvent(EwaTransactionsEvent.ScreenShown)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Only a change to visible does anything; becoming hidden sends no event.
        if (isVisible) {
            handleEvent(EwaTransactionsEvent.ScreenShown)
        }
    }

    /** Runs one event of the screen on the view model's dispatcher. */
    fun handleEvent(event: EwaTransactionsEvent) {
        run {
            // Each event runs in its own coroutine on eventChannel; becoming visible starts a
            // fresh fetch.
            viewModelScope.launch(eventChannel) {
                // ScreenShown is the only event that touches state; the other three map one-to-one
                // to navigation outputs.
                when (event) {
                    is EwaTransactionsEvent.ScreenShown -> fetchTransactions()
                    is EwaTransactionsEvent.TransactionClicked -> sendEvent(
                        SendOutput(EwaTransactionsOutput.NavigateToTransactionDetails(event.transaction))
                    )
                    is EwaTransactionsEvent.BackClicked -> sendEvent(SendOutput(EwaTransactionsOutput.BackClicked))
                    is EwaTransactionsEvent.CloseClicked -> sendEvent(SendOutput(EwaTransactionsOutput.CloseClicked))
                }
            }
        }
    }
}
