package app.coordinator2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.errors.reportError
import app.logging.Logger
import app.mvi.BaseViewModel
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import com.alleria.rewards.api.galrivia.GalriViaOutput
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorInput
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorStateHolder
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsOutput
import java.time.YearMonth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class TransactionDetailsCoordinatorViewModel(
    savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel<TransactionDetailsCoordinatorStateHolder, ViewState, TransactionDetailsCoordinatorAction>(
    savedStateHandle = savedStateHandle,
) {

  override val savedStateHandle: SavedStateHandle = savedStateHandle

  /**
   * The base class needs `savedStateHandle` to be assigned before it builds the state, which is
   * why the override sits above this block.
   */
  init {
    initialize()
  }

  /**
   * Runs on every change to active, so each time the coordinator becomes active it sends a new
   * navigation to the details screen, not only on the first activation.
   */
  override fun onActiveChanged(active: Boolean) {
    if (active) {
      // Opens the details screen for the transaction kept in the state.
      viewModelScope.launch(ioDispatcher) {
        with(loadState()) {
          send(NavigateToTransactionDetails(transaction))
        }
      }
    }
  }

  /**
   * The state is built from the navigation arguments, so `transaction` and `flowType` are fixed
   * for the life of this coordinator.
   */
  override fun createState(): TransactionDetailsCoordinatorStateHolder {
    return with(getArguments<TransactionDetailsCoordinatorInput>()) {
      TransactionDetailsCoordinatorStateHolder(
          transaction = transaction,
          flowType = flowType,
      )
    }
  }

  /**
   * The coordinator draws nothing of its own, so every state maps to the same empty view state.
   */
  override fun toViewState(state: TransactionDetailsCoordinatorStateHolder): ViewState = CoordinatorViewState()

  /**
   * Each child output is translated into a single navigation action on `ioDispatcher`. Back, close
   * and finish outputs map to `BackAction` or `CloseAction`, and a dispute center `Finished`
   * returns with `BackAction`.
   */
  fun handleOutput(output: CoordinatorChildOutput) {
    viewModelScope.launch(ioDispatcher) {
      when (output) {
        is CardEntryEvent -> when (output.a) {
          is EwaTransactionsOutput.NavigateToTransactionDetails -> send(NavigateToEwaTransactionDetails(transactionDetails = output.a.transaction))
          is EwaTransactionsOutput.BackClicked -> send(BackAction)
          is EwaTransactionsOutput.CloseClicked -> send(CloseAction)
          else -> handleUnexpectedOutput()
        }
        is HandleTransactionDetailsOutput -> when (output.output) {
          is WalletTransactionDetailsOutput.CloseClicked -> send(CloseAction)
          is WalletTransactionDetailsOutput.NavigateToAdvanceDetailsWallet -> send(AdvanceDetailsAction)
          is WalletTransactionDetailsOutput.NavigateToGalriVia -> send(GalriViaAction)
          is WalletTransactionDetailsOutput.NavigateToDispute -> send(NavigateToDisputeCenter(transactionDetails = output.output.input))
          else -> handleUnexpectedOutput()
        }
        is HandleGalriViaOutput -> when (output.output) {
          is GalriViaOutput.BackClicked -> send(BackAction)
          is GalriViaOutput.CloseClicked -> send(CloseAction)
          is GalriViaOutput.YearRowClicked -> send(NavigateToRewardsHistory(HistoryViewType.Year(YearMonth.of(output.output.year.toInt(), 1))))
          is GalriViaOutput.MonthRowClicked -> send(NavigateToRewardsHistory(HistoryViewType.Month(output.output.rewardHistoryItem)))
          else -> handleUnexpectedOutput()
        }
        is CardFetchedAction -> when (output.a) {
          is RewardsHistoryOutput.BackClicked -> send(BackAction)
          is RewardsHistoryOutput.CloseClicked -> send(CloseAction)
          is RewardsHistoryOutput.MonthRowClicked -> send(NavigateToRewardsHistory(HistoryViewType.Month(output.a.rewardHistoryItem)))
          // The `when` here lists the three handled cases and then `null`, with no `else`, so an
          // unmatched non-null output falls through without sending anything; only a null output
          // is reported and closes the flow.
          null -> handleUnexpectedOutput()
        }
        is ValnoDexClickedAction -> when (output.a) {
          is DisputeCenterOutput.Finished -> send(BackAction)
          else -> handleUnexpectedOutput()
        }
        is HandleEwaTransactionDetailsOutput -> when (output.output) {
          is EwaTransactionDetailsOutput.BackClicked -> send(BackAction)
          is EwaTransactionDetailsOutput.CloseClicked -> send(CloseAction)
          else -> handleUnexpectedOutput()
        }
      }
    }
  }

  /**
   * Fallback for any child output this coordinator has no route for: it reports the error and
   * closes the whole flow rather than leaving the user on a screen with no way forward.
   */
  private suspend fun handleUnexpectedOutput() {
    reportError("Unexpected output", Logger)

    send(CloseAction)
  }
}
