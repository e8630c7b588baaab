package com.alleria.account.connectedaccounts.impl.disconnectaccount

import androidx.lifecycle.SavedStateHandle
import auth.AuthHandler
import com.alleria.account.connectedaccounts.impl.R
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import app.mvi.BaseViewModel
import app.repository.PayoutService
import app.repository.PlaidConnectionsLoader
import com.alleria.networking.api.models.Failure
import app.models.ResultFactory
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import tabapay.TabaPayRepository

class DisconnectAccountViewModel(
  private val plaidLinkRepository: PlaidConnectionsLoader,
  private val tabaPayRepository: TabaPayRepository,
  private val payRepository: PayoutService,
  private val authHandler: AuthHandler,
  private val scope: eo.s_2,
  private val savedStateHandle: SavedStateHandle
) : BaseViewModel<DisconnectAccountAction, DisconnectAccountEvent, DisconnectAccountOutput>(
    savedStateHandle
  ) {

  init {
    initialize()
  }

  override fun savedStateHandle(): SavedStateHandle = this.savedStateHandle

  override fun createInitialState(): DialogType {
    // Assumes the saved input is a DisconnectAccountInput; any other type throws
    // ClassCastException here.
    val input = getInput() as DisconnectAccountInput
    return DisconnectAccountStateHolder(input.disconnectFlowType, input.ewaFeatureName)
  }

  override fun toViewState(state: DialogType): ViewState {
    // Every freshly mapped view state starts with the loading overlay hidden.
    return (state as DisconnectAccountStateHolder).let { DisconnectAccountViewState(it.disconnectFlowType, it.ewaFeatureName, false) }
  }

  public suspend fun performDisconnect() {
    // Shows the overlay before the request so the screen is blocked while it runs.
    _viewState.emit((viewState.value as DisconnectAccountViewState).copyWithOverlay(true))
    val stateHolder =
      loadStateHolder()
    val flowType = stateHolder.disconnectFlowType
    // The branch is picked from the restored state holder, so the flow type is the one supplied in
    // the input.
    when (flowType) {
      is DisconnectFlowType.WalletBankAccountFlow -> {
        disconnectBankAccount(flowType.connectionId)
      }
      is DisconnectFlowType.WalletDebitCardFlow -> {
        disconnectTabaPay()
      }
      is DisconnectFlowType.EwaAccountFlow -> {
        disconnectEwaAccount()
      }
    }
    // Reached for every flow, whether it succeeded or failed, because each disconnect function
    // reports errors through send instead of throwing.
    _viewState.emit((viewState.value as DisconnectAccountViewState).copyWithOverlay(false))
  }

  private suspend fun showDisconnectedToast() {
    // The toast output carries the flow type so the receiver can tell which kind of account was
    // removed.
    send(SendOutputEffect(DisconnectAccountOutput.ShowDisconnectedToast(loadStateHolder().disconnectFlowType)))
  }

  private suspend fun disconnectEwaAccount() {
    // Two failure paths: a thrown exception lands in onFailure, while a returned Failure is
    // handled in onSuccess.
    ResultFactory.runCatching {
        payRepository.payManager.disconnectEwa(
          token = authHandler.token(),
          shouldStopNotificationTo = false,
          enddate = false
        )
      }.onSuccess {
        when (it) {
          is Success -> {
            showDisconnectedToast()
          }
          is Failure -> {
            log(it.value)
            send(ShowErrorDialog(it.value.dialogContent))
          }
        }
      }.onFailure {
        log(it)
        // Thrown exceptions are wrapped in UnknownError to get generic dialog content.
        send(ShowErrorDialog(UnknownError(it).dialogContent))
      }
  }

  private suspend fun disconnectBankAccount(connectionId: Long) {
    ResultFactory.runCatching {
        plaidLinkRepository.plaidLinkManager.removeConnection(connectionId)
      }
      .onSuccess {
        when (it) {
          is Success -> {
           showDisconnectedToast()
          }
          is Failure -> {
            log(it.value)
            send(ShowErrorDialog(it.value.dialogContent))
          }
        }
      }
      .onFailure {
        log(it)
        send(ShowErrorDialog(UnknownError(it).dialogContent))
      }
  }

  private suspend fun disconnectTabaPay() {
    ResultFactory.runCatching { tabaPayRepository.tabaPayManager.tabaPayService.disconnect() }
      .onSuccess {
        when (it) {
          is Success -> {
              showDisconnectedToast()
          }
          is Failure -> {
            log(it.value)
            // A 409 response gets a debit card specific title and subtitle in place of the
            // server-provided dialog content, keeping the response code.
            if (it.value.responseCode == 409) {
              val errorMessage = StringOrResValue.ResValue(R.string.disconnect_debit_card_error_title)
              send(
                ShowErrorDialog(
                  DialogContent.Error(
                    title = errorMessage,
                    subtitle = StringOrResValue.ResValue(R.string.disconnect_debit_card_error_subtitle),
                    responseCode = it.value.responseCode
                  )
                )
              )
            } else {
              send( ShowErrorDialog(it.value.dialogContent))
            }
          }
        }
      }
      .onFailure {
        log(it)
        send(ShowErrorDialog(UnknownError(it).dialogContent))
      }
  }
}
