package app.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.mappers.toTransactionItems
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.PayoutService
import app.statements.ui.logFailure
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class TransactionDetailsViewModel(
    private val payRepository : PayoutService,
    private val eventChannel: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle
): BaseViewModel<NoStateHolder, EwaTransactionsListViewState>(savedStateHandle) {

    init {
        bindEmployerVerificationNavigation()
    }

    private suspend fun fetchTransactions() {
        try {
            val result = payRepository.payManager.getEwaTransactions()
            when(result) {
                is Success -> {
                    val transactions = result.value.toTransactionItems()
                    updateViewState { copy(isLoading = false, transactionItems = transactions) }
                }
                is Failure -> {
                    Timber.logFailure(result.error)
                    updateViewState { copy(isLoading = false) }
                    // The dialog is sent after the state update, so the screen has already left
                    // loading when the error shows.
                    sendEvent(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any exception is reported as an unknown error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            Timber.e(e)
            // Loading must be cleared on every exit path, or the spinner stays up after a failure.
            updateViewState { copy(isLoading = false) }
            sendEvent(ShowErrorDialog(error.dialogContent))
            Either.failure(error)
        }
    }

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

    override fun getInitialState(): NoStateHolder = NoStateHolder

    override fun getInitialViewState(dialogState: NoStateHolder): EwaTransactionsListViewState {
        // The cast throws if flowInput is not an EwaTransactionsInput, so this flow must be
        // started with that input type.
        val input = flowInput as EwaTransactionsInput
        return EwaTransactionsListViewState(
            isLoading = true,
            transactionItems = emptyList(),
            showBack = input.showBack
        )
    }

    override fun setActive(active: Boolean) {
        if (active) {
            val event: EwaTransactionsEvent = EwaTransactionsEvent.ScreenShown
            // The event is fixed to ScreenShown here, so each activation starts a fresh fetch on
            // eventChannel; the other branches are never reached from this call.
            viewModelScope.launch(eventChannel) {
                when (event) {
                    is EwaTransactionsEvent.ScreenShown -> fetchTransactions()
                    is EwaTransactionsEvent.TransactionClicked -> sendEvent(
                        SendOutput(EwaTransactionsOutput.NavigateToTransactionDetails(event.transactionId))
                    )
                    is EwaTransactionsEvent.BackClicked -> sendEvent(SendOutput(EwaTransactionsOutput.BackClicked))
                    is EwaTransactionsEvent.CloseClicked -> sendEvent(SendOutput(EwaTransactionsOutput.CloseClicked))
                }
            }
        }
    }
}
