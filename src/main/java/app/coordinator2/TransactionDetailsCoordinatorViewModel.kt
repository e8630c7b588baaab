/*
 * Coordinates a transaction details flow by turning each child screen's result into a navigation
 * effect. At first load it opens the details screen for the transaction taken from the flow input.
 * When a child screen returns, its typed result method casts the Parcelable, wraps it, and hands
 * it to handleOutput, which sends back, close or the next screen as an effect. Any result it
 * cannot match is logged as an error and the whole flow is closed.
 */
package app.coordinator2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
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
import android.os.Parcelable
import analytics.EventTracker
import com.alleria.transactiondetails.impl.details.CloseClicked as DetailsCloseClicked
import com.alleria.transactiondetails.impl.details.DetailsState
import com.alleria.transactiondetails.impl.details.NavigateToAdvanceDetailsWallet
import com.alleria.transactiondetails.impl.details.NavigateToDispute
import com.alleria.transactiondetails.impl.details.NavigateToGalriVia as DetailsNavigateToGalriVia
import java.time.YearMonth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class TransactionDetailsCoordinatorViewModel(
    private val eventTracker: EventTracker,
    savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel<TransactionDetailsCoordinatorStateHolder, ViewState>(
    savedStateHandle = savedStateHandle,
) {

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so this handle is
   * assigned before initialize() in the init block below runs.
   */
  override val savedStateHandle: SavedStateHandle = savedStateHandle

  init {
    // Must stay after the savedStateHandle override above, or initialize() would run while that
    // property is still unset.
    initialize()
  }

  /**
   * Runs on the first load only: the details screen then stays on the flow's back stack, so a
   * later start does not open it a second time.
   */
  override fun load(isFirstLoad: Boolean) {
    if (isFirstLoad) {
      // Opens the details screen for the transaction kept in the state.
      viewModelScope.launch(ioDispatcher) {
        // The transaction read here is the one createInitialState copied from the flow input.
        with(loadState()) {
          sendEffect(NavigateToTransactionDetails(transaction))
        }
      }
    }
  }

  override fun createInitialState(): TransactionDetailsCoordinatorStateHolder {
    // The flow input must be a TransactionDetailsCoordinatorInput; any other type makes this cast
    // throw.
    return with(input as TransactionDetailsCoordinatorInput) {
      TransactionDetailsCoordinatorStateHolder(
          transaction = transaction,
          flowType = flowType,
      )
    }
  }

  /**
   * Returns the same kind of empty coordinator view state whatever the state holds.
   */
  override fun toViewState(state: TransactionDetailsCoordinatorStateHolder): ViewState = CoordinatorViewState()

  /**
   * Each wrapper carries one child screen's result. Back results step back one screen, close
   * results end the flow, and the rest open the next screen with data taken from the result.
   */
  fun handleOutput(output: InjectableMarker) {
    viewModelScope.launch(ioDispatcher) {
      // In every inner when, a value that matches no listed case goes to handleUnexpectedOutput. A
      // null result wrapped by the result methods below ends up there too.
      when (output) {
        is HandleEwaTransactionsOutput -> when (output.output) {
          is EwaTransactionsOutput.NavigateToTransactionDetails -> sendEffect(NavigateToEwaTransactionDetails(transaction = output.output.transaction))
          is EwaTransactionsOutput.BackClicked -> sendEffect(BackAction)
          is EwaTransactionsOutput.CloseClicked -> sendEffect(CloseAction)
          else -> handleUnexpectedOutput()
        }
        is HandleTransactionDetailsOutput -> when (output.output) {
          is DetailsCloseClicked -> sendEffect(CloseAction)
          is NavigateToAdvanceDetailsWallet -> sendEffect(AdvanceDetailsAction)
          is DetailsNavigateToGalriVia -> sendEffect(NavigateToGalriVia)
          is NavigateToDispute -> sendEffect(NavigateToDisputeCenter(input = output.output.input))
          else -> handleUnexpectedOutput()
        }
        is HandleGalriViaOutput -> when (output.output) {
          is GalriViaOutput.BackClicked -> sendEffect(BackAction)
          is GalriViaOutput.CloseClicked -> sendEffect(CloseAction)
          is GalriViaOutput.YearRowClicked -> sendEffect(NavigateToRewardsHistory(HistoryViewType.Year(YearMonth.of(output.output.year.toInt(), 1))))
          is GalriViaOutput.MonthRowClicked -> sendEffect(NavigateToRewardsHistory(HistoryViewType.Month(output.output.rewardHistoryItem)))
          else -> handleUnexpectedOutput()
        }
        is HandleRewardsHistoryOutput -> when (output.output) {
          is RewardsHistoryOutput.BackClicked -> sendEffect(BackAction)
          is RewardsHistoryOutput.CloseClicked -> sendEffect(CloseAction)
          is RewardsHistoryOutput.MonthRowClicked -> sendEffect(NavigateToRewardsHistory(HistoryViewType.Month(output.output.rewardHistoryItem)))
          // Here null is matched by name instead of through else, so it takes the same unexpected
          // path.
          null -> handleUnexpectedOutput()
        }
        is HandleDisputeCenterOutput -> when (output.output) {
          is DisputeCenterOutput.Finished -> sendEffect(BackAction)
          else -> handleUnexpectedOutput()
        }
        is HandleEwaTransactionDetailsOutput -> when (output.output) {
          is EwaTransactionDetailsOutput.BackClicked -> sendEffect(BackAction)
          is EwaTransactionDetailsOutput.CloseClicked -> sendEffect(CloseAction)
          else -> handleUnexpectedOutput()
        }
      }
    }
  }

  /**
   * Logs first and then closes, so the error is reported even though the flow ends straight after.
   */
  private suspend fun handleUnexpectedOutput() {
    Logger.reportError("Unexpected output")

    // Closing rather than going back leaves the whole flow when a result cannot be handled.
    sendEffect(CloseAction)
  }


  /** What the wallet transaction details screen sent. */
  fun onTransactionDetailsResult(result: Parcelable?) = handleOutput(HandleTransactionDetailsOutput(result as DetailsState?))

  /** What the rewards history screen sent. */
  fun onRewardsHistoryResult(result: Parcelable?) = handleOutput(HandleRewardsHistoryOutput(result as RewardsHistoryOutput?))

  /** What the earned rewards screen sent. */
  fun onGalriViaResult(result: Parcelable?) = handleOutput(HandleGalriViaOutput(result as GalriViaOutput?))

  /** What the EWA transactions list sent. */
  fun onEwaTransactionsResult(result: Parcelable?) = handleOutput(HandleEwaTransactionsOutput(result as app.zenlatro.EwaActionMarker?))

  /** What the EWA transaction details screen sent. */
  fun onEwaTransactionDetailsResult(result: Parcelable?) = handleOutput(HandleEwaTransactionDetailsOutput(result as content.ContentUpdateEvent?))

  /** What the dispute center sent. */
  fun onDisputeCenterResult(result: Parcelable?) = handleOutput(HandleDisputeCenterOutput(result as DisputeCenterOutput?))
}
