/*
 * Drives the disconnect confirmation screen. UI actions enter through handleAction, which launches
 * on the injected dispatcher in viewModelScope and either emits an output or effect or runs
 * performDisconnect. performDisconnect shows the loading overlay, picks the removal call from the
 * flow type in state, hides the overlay, and turns the Either result into a toast output or an
 * error dialog effect. State is built from the saved input and mapped to a view state whose
 * overlay flag starts off.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import com.alleria.account.connectedaccounts.impl.R
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import app.logging.Logger
import app.mvi.BaseViewModel
import app.pay.PayRepository
import app.repository.PlaidConnectionsLoader
import app.repository.TabaPayRepository
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.ErrorInfo
import app.models.UnknownError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The disconnect confirmation for one connected account (bank, debit card or earned wage access):
 * on confirm it removes the account and tells the coordinator, which shows the toast.
 */
internal class DisconnectAccountViewModel(
  private val plaidLinkRepository: PlaidConnectionsLoader,
  private val tabaPayRepository: TabaPayRepository,
  private val payRepository: PayRepository,
  private val authHandler: AuthHandler,
  private val scope: CoroutineDispatcher,
  override val savedStateHandle: SavedStateHandle
) : BaseViewModel<DisconnectAccountStateHolder, DisconnectAccountViewState>(savedStateHandle) {

  init {
    // Runs the base setup once, when the instance is constructed.
    initialize()
  }

  override fun createInitialState(): DisconnectAccountStateHolder {
    // The saved input must be a DisconnectAccountInput, or this cast throws.
    val input = input as DisconnectAccountInput
    return DisconnectAccountStateHolder(input.disconnectFlowType, input.ewaFeatureName)
  }

  override fun toViewState(state: DisconnectAccountStateHolder): DisconnectAccountViewState {
    // The overlay starts false here and is switched only through updateViewState in
    // performDisconnect.
    return DisconnectAccountViewState(state.disconnectFlowType, state.ewaFeatureName, false)
  }

  /**
   * The caller returns at once; the work runs in a coroutine that is cancelled with
   * viewModelScope.
   */
  fun handleAction(action: DisconnectAccountScreenAction) {
    // Each action maps to exactly one effect; only DisconnectClicked starts the disconnect request.
    viewModelScope.launch(scope) {
      when (action) {
        DisconnectAccountScreenAction.BackClicked -> sendEffect(SendOutput(DisconnectAccountOutput.BackClicked))
        DisconnectAccountScreenAction.ContactSupportClicked -> sendEffect(DisconnectAccountEffect.ContactSupportEffect.INSTANCE)
        DisconnectAccountScreenAction.DisconnectClicked -> performDisconnect()
      }
    }
  }

  /**
   * A thrown exception is logged, hides the overlay and shows a generic error dialog with response
   * code 905, then returns without reaching handleResult.
   */
  suspend fun performDisconnect() {
    updateViewState { copyWithOverlay(true) }
    // Read once so the same flow type picks the request and later the error handling.
    val flowType = currentState().disconnectFlowType
    val result = try {
      when (flowType) {
        is DisconnectFlowType.WalletBankAccountFlow -> plaidLinkRepository.plaidLinkManager.removeConnection(flowType.connectionId)
        is DisconnectFlowType.WalletDebitCardFlow -> tabaPayRepository.tabaPayManager.deleteAccount()
        is DisconnectFlowType.EwaAccountFlow -> payRepository.disconnectEwa(authHandler.token(), false, false)
      }
    } catch (e: Exception) {
      Logger.logError(e)
      updateViewState { copyWithOverlay(false) }
      sendEffect(DisconnectAccountEffect.ShowErrorDialog(UnknownError(e, 905, DialogContent.Error(responseCode = 905)).dialogContent))
      return
    }
    // Reached for every flow, whether it succeeded or failed.
    updateViewState { copyWithOverlay(false) }
    handleResult(result, flowType)
  }

  /**
   * Example: a debit card delete failing with 409 shows the debit card strings, while a 409 from a
   * bank removal shows the error's own dialog content.
   */
  private fun handleResult(result: Either<Unit, ErrorInfo>, flowType: DisconnectFlowType) {
    when (result) {
      is Success -> sendEffect(SendOutput(DisconnectAccountOutput.ShowDisconnectedToast(flowType)))
      is Failure -> {
        val error = result.error
        Logger.logError(error)
        // A 409 response for the debit card gets a debit card specific title and subtitle in place
        // of the server-provided dialog content, keeping the response code.
        if (flowType is DisconnectFlowType.WalletDebitCardFlow && error.responseCode == 409) {
          sendEffect(
            DisconnectAccountEffect.ShowErrorDialog(
              DialogContent.Error(
                title = StringOrResValue.ResValue(R.string.disconnect_debit_card_error_title),
                message = StringOrResValue.ResValue(R.string.disconnect_debit_card_error_subtitle),
                responseCode = error.responseCode
              )
            )
          )
        } else {
          sendEffect(DisconnectAccountEffect.ShowErrorDialog(error.dialogContent))
        }
      }
    }
  }
}
