package melrilor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.deposit2.DepositFeatureListener
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.installation.GeneratedAdapterNamer
import logging.Logger
import app.mvi.BaseViewModel
import app.repository.WalletRepository
import app.config4.PreferencesInitializer
import app.wallet.WalletPreferencesCollector
import com.alleria.models.api.wallet.DepositType
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreOutput
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DepositCoordinatorViewModel(
  private val walletRepository: WalletRepository,
  private val dispatcher: CoroutineDispatcher,
  override val savedStateHandle: SavedStateHandle,
) :
  BaseViewModel<
    Nothing,
    DepositAction,
    CardEntryEvent,
  >(savedStateHandle) {
  override fun createInitialState(): DialogType {
    // Throws if the saved input is not a DepositCoordinatorInput; the map always starts out of the
    // stack.
    val input = input() as DepositCoordinatorInput
    return DepositCoordinatorStateHolder(
      depositType = input.depositType,
      isIngoInstalled = input.isIngoInstalled,
      cashDepositMapInStack = false,
    )
  }

  init {
    initialize()
  }

  override fun onBlockerChanged(blocked: Boolean) {
    if (blocked) {
      sendOutput(BlockerPayload)
    }
  }

  override fun toViewState(state: DialogType): ViewState {
    val state = state as DepositCoordinatorStateHolder
    return CoordinatorViewState()
  }

  fun sendOutput(output: CardEntryEvent) {
    // Outputs are handled on the injected dispatcher inside viewModelScope, so work still pending
    // is cancelled when the view model is cleared.
    viewModelScope.launch(dispatcher) { DepositOutputHandler(output, this@DepositCoordinatorViewModel).run() }
  }

  suspend fun handleUnexpectedOutput() {
    GeneratedAdapterNamer.log(
      message = "Unexpected output",
      logger = Logger.ErrorLogger
    )
    send(BlockerAction)
  }

  suspend fun handleOutput(output: DepositFeatureListener) {
    if (output is CashDepositLearnMoreOutput.CloseClicked) {
      send(AdvanceDetailsAction)
    } else if (output is CashDepositLearnMoreOutput.GetStartedClicked) {
      // If the map is already in the stack, the flow advances instead of recording the preference
      // again.
      val previousState = awaitState() as DepositCoordinatorStateHolder
      if (previousState.cashDepositMapInStack) {
        send(AdvanceDetailsAction)
      } else {
        walletRepository
          .preferences
          .update(WalletPreferencesCollector(PreferencesInitializer(3)))

        send(BalanceLoadedEvent)
      }
    } else {
      handleUnexpectedOutput()
    }
  }

  suspend fun routeByDepositType() {
    // The when covers only Cash and Check.
    when ((awaitState() as DepositCoordinatorStateHolder).depositType) {
      DepositType.Cash -> routeOnWalletPreference()
      DepositType.Check -> routeOnCheckPreference()
    }
  }

  private suspend fun routeOnWalletPreference() {
    val wallet = walletRepository.preferences.data.first()
    // The learn-more screen opens with no animation until it has been seen once; after that the
    // preference is updated and the balance step follows directly.
    if (!wallet.hasSeenCashDepositLearnMore) {
      send(NavigateToCashDepositLearnMore(null))
    } else {
      updatePreferences(PreferencesInitializer(4))
      send(BalanceLoadedEvent)
    }
  }

  private suspend fun routeOnCheckPreference() {
    val wallet = walletRepository.preferences.data.first()
    // CloseAction is sent unless the intro has been seen and Ingo is installed; the install check
    // is only read when the intro flag is true.
    if (wallet.hasSeenIngoIntro.let { if (it) (awaitState() as DepositCoordinatorStateHolder).isIngoInstalled else false }.not()) {
      send(CloseAction)
    } else {
      send(BlockerEffect(reverse = false))
    }
  }
}
