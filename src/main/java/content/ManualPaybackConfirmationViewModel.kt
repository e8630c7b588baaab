/*
 * Pays back a list of outstanding transactions and reports the outcome to the screen. The state
 * holder is built from the input given to the view model. loadState reads that state back, so the
 * displayed total and the payment loop both use the EwaTransaction entries it holds. Actions
 * arrive through handleAction. Results leave as view-state updates (a summed Content or
 * LoadingViewState) and as one-shot effects sent through sendEffect.
 */
package content

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import auth.AuthHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationInput
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationOutput.ContinueClicked
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationStateHolder
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.ManualPaybackRequest
import com.alleria.networking.api.models.failure
import app.logging.Logger
import androidx.lifecycle.viewModelScope
import com.alleria.models.api.ewa.EwaTransaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.pay.PayRepository
import app.models.UnknownError as ExceptionError
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.mvi.BaseViewModel

internal class ManualPaybackConfirmationViewModel(
    private val payRepository: PayRepository,
    private val authHandler: AuthHandler,
    private val analyticsRepository: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: CoroutineDispatcher
) : BaseViewModel<ManualPaybackConfirmationStateHolder, ManualPaybackConfirmationViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Recomputes the total from the saved state rather than from the current view state, so an
     * earlier LoadingViewState is replaced by Content.
     */
    internal suspend fun refreshTotal() {
        val stateHolder = fetchOutstandingTransactions()
        updateViewState {
            Content(stateHolder.outstandingTransactions.sumOf { it.paybackAmount })
        }
    }

    override fun createInitialState(): ManualPaybackConfirmationStateHolder {
        // The cast assumes input is a ManualPaybackConfirmationInput; any other type throws
        // ClassCastException while the initial state is being created.
        val outstandingTransactions = (input as ManualPaybackConfirmationInput).outstandingTransactions
        return ManualPaybackConfirmationStateHolder(outstandingTransactions)
    }

    override fun toViewState(state: ManualPaybackConfirmationStateHolder): ManualPaybackConfirmationViewState {
        // Only EwaTransaction entries count toward the total; for amounts 30 and 20 the screen
        // gets Content(50).
        return Content(state.outstandingTransactions.filterIsInstance<EwaTransaction>().sumOf { it.paybackAmount })
    }

    internal suspend fun payAllTransactions() {
        updateViewState { LoadingViewState }
        val outstandingTransactions = fetchOutstandingTransactions().outstandingTransactions
        val total = outstandingTransactions.sumOf { it.paybackAmount }
        // Running sum of the amounts whose request returned Success; it is reported alongside
        // total so the next screen can tell how much of the balance was cleared.
        var amountPaid = 0
        // Transactions are paid back one by one; the first failure stops the loop.
        for (transaction in outstandingTransactions) {
            val result = try {
                // Each transaction is sent as its own request, keyed by the current user id and
                // that transaction's transferId.
                val response = payRepository.payService.manualPayback(
                    false,
                    true,
                    false,
                    requestBody = ManualPaybackRequest(
                        userId = authHandler.userId,
                        transactionId = transaction.transferId
                    )
                )
                when (response) {
                    is Success -> amountPaid += transaction.paybackAmount
                    is Failure -> Logger.logError(response.error)
                }
                response
            } catch (e: Exception) {
                // A thrown exception becomes the same Failure shape as a failed response, so the
                // check below treats both paths alike.
                val error = ExceptionError(e, 905, DialogContent.Error(responseCode = 905))
                Logger.logException(e)
                Either.failure(error)
            }

            if (result is Failure) {
                // Example: amounts 30, 20 and 50 with the third failing give amountPaid 50 and
                // ContinueClicked(50, 100); if the first one fails, amountPaid stays 0 and an
                // error dialog is shown instead.
                if (amountPaid > 0) {
                    analyticsRepository.trackEvent("ewa:earlyPayback|partialSuccess:pageview")
                    sendEffect(SendOutput(ContinueClicked(amountPaid, total)))
                } else {
                    sendEffect(ShowPaybackErrorDialog(result.error.dialogContent))
                }
                // Returning here skips the success event below, and no later transaction is
                // attempted after a failure.
                return
            }
        }

        // Reached only when every request succeeded, so amountPaid equals total here; an empty
        // list also lands here, with both values at 0.
        analyticsRepository.trackEvent("ewa:earlyPayback|success:pageview")
        sendEffect(SendOutput(ContinueClicked(amountPaid, total)))
    }

    /** Runs [action] off the main thread. */
    fun handleAction(action: ManualPaybackInput) {
        // Each action runs in its own coroutine in viewModelScope, so unfinished work is cancelled
        // when the view model is cleared.
        viewModelScope.launch(dispatcherProvider) { ManualPaybackConfirmationHandler(action, this@ManualPaybackConfirmationViewModel).handle() }
    }

    /** Sends [effect] to the screen. */
    fun emit(effect: ManualPaybackConfirmationEffect) = sendEffect(effect)

    /** The transactions still to pay, as the saved state holds them. */
    private suspend fun fetchOutstandingTransactions() =
        OutstandingTransactions(loadState().outstandingTransactions.filterIsInstance<EwaTransaction>())

    /**
     * Wraps the filtered list that fetchOutstandingTransactions returns.
     */
    private class OutstandingTransactions(val outstandingTransactions: List<EwaTransaction>)
}
