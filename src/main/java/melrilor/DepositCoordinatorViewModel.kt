package melrilor

import android.os.Parcelable
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.logging.logWarning
import app.mvi.BaseViewModel
import com.alleria.models.api.wallet.DepositType
import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreOutput
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapOutput
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositOutput
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The deposit flow. Cash: the learn-more screen until it has been seen once, then the cash deposit
 * map (learn-more can be reopened from the map). Check: the introduction unless it has been seen and
 * the Ingo app is installed, then the hand-over to Ingo.
 */
class DepositCoordinatorViewModel(
  private val walletPreferences: DataStore<WalletPreferences>,
  private val dispatcher: CoroutineDispatcher,
  override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<DepositCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

  override fun createInitialState(): DepositCoordinatorStateHolder {
    // Throws if the saved input is not a DepositCoordinatorInput; the map always starts out of the
    // stack.
    val input = input as DepositCoordinatorInput
    return DepositCoordinatorStateHolder(
      depositType = input.depositType,
      isIngoInstalled = input.isIngoInstalled,
      cashDepositMapInStack = false,
    )
  }

  init {
    initialize()
    // The first screen is chosen once; after recreation the screens stand as they were.
    if (savedStateHandle.get<Boolean>(FLOW_STARTED_KEY) != true) {
      savedStateHandle[FLOW_STARTED_KEY] = true
      viewModelScope.launch { routeByDepositType() }
    }
  }

  override fun toViewState(state: DepositCoordinatorStateHolder): CoordinatorViewState = CoordinatorViewState()

  private fun send(action: DepositAction) = navigate(action)

  fun handleUnexpectedOutput() {
    logWarning("Unexpected output")
    send(BlockerAction)
  }

  /** The cash deposit map: close ends the flow, learn-more opens above the map. */
  fun onCashDepositMapResult(output: Parcelable?) {
    when (output) {
      CashDepositMapOutput.CloseClicked -> send(BlockerAction)
      CashDepositMapOutput.LearnMoreClicked -> {
        updateState { copy(cashDepositMapInStack = true) }
        send(NavigateToCashDepositLearnMore(AnimationType.Present))
      }
      else -> handleUnexpectedOutput()
    }
  }

  /** The learn-more screen: close steps back; get started records it as seen and shows the map. */
  fun onCashDepositLearnMoreResult(output: Parcelable?) {
    viewModelScope.launch {
      if (output is CashDepositLearnMoreOutput.CloseClicked) {
        send(AdvanceDetailsAction)
      } else if (output is CashDepositLearnMoreOutput.GetStartedClicked) {
        // If the map is already in the stack, the flow steps back to it instead of recording the
        // preference again.
        if (currentState().cashDepositMapInStack) {
          send(AdvanceDetailsAction)
        } else {
          withContext(dispatcher) { walletPreferences.updateData { it.copy(hasSeenCashDepositLearnMore = true) } }
          updateState { copy(cashDepositMapInStack = true) }
          send(BalanceLoadedEvent)
        }
      } else {
        handleUnexpectedOutput()
      }
    }
  }

  /** The check deposit introduction: close ends the flow, continue hands over to Ingo. */
  fun onCheckDepositResult(output: Parcelable?) {
    when (output) {
      CheckDepositOutput.CloseClicked -> send(BlockerAction)
      CheckDepositOutput.ContinueClicked -> send(BlockerEffect(reverse = true))
      else -> handleUnexpectedOutput()
    }
  }

  suspend fun routeByDepositType() {
    when (currentState().depositType) {
      DepositType.Cash -> routeOnWalletPreference()
      DepositType.Check -> routeOnCheckPreference()
    }
  }

  private suspend fun routeOnWalletPreference() {
    val wallet = withContext(dispatcher) { walletPreferences.data.first() }
    // The learn-more screen opens with no animation until it has been seen once; after that the
    // map is shown directly.
    if (!wallet.hasSeenCashDepositLearnMore) {
      send(NavigateToCashDepositLearnMore(null))
    } else {
      updateState { copy(cashDepositMapInStack = true) }
      send(BalanceLoadedEvent)
    }
  }

  private suspend fun routeOnCheckPreference() {
    val wallet = withContext(dispatcher) { walletPreferences.data.first() }
    // The introduction shows unless it has been seen and Ingo is installed; the install check is
    // only read when the intro flag is true.
    if (wallet.hasSeenIngoIntro.let { if (it) currentState().isIngoInstalled else false }.not()) {
      send(CloseAction)
    } else {
      send(BlockerEffect(reverse = false))
    }
  }

  private companion object {
    const val FLOW_STARTED_KEY = "deposit_flow_started"
  }
}
