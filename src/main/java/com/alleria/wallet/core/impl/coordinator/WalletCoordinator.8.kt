package com.alleria.wallet.core.impl.coordinator

import app.auth.AccountStateProvider
import card.CardRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetInput
import controls.ActiveStatus
import funds.FundsRepository
import app.logging.Logger
import app.logging.logError
import app.mvi.BaseViewModel
import app.passcode.PasscodeVerificationHandler
import resources.ResourceProvider
import result.ExceptionError
import app.models.Failure
import app.models.Success
import com.alleria.networking.api.models.failure

class WalletCoordinator(
    private val fundsRepository: FundsRepository,
    private val accountStateProvider: AccountStateProvider,
    private val cardRepository: CardRepository,
    private val resourceProvider: ResourceProvider,
    private val savedStateHandle: androidx.lifecycle.Z_2,
) : BaseViewModel(), PasscodeVerificationHandler {

    /**
     * Loads card controls for the usable card of the card account and emits ShowCardControls, or
     * ShowErrorDialog on failure. Returns quietly when there is no card account or no usable card.
     */
    private suspend fun loadCardControls() {
        val coordinatorState = loadCoordinatorState()

        val cardAccount = coordinatorState.cardAccount ?: return
        val card = cardAccount.findUsableCard() ?: return

        showLoadingWithError()

        try {
            val result = cardRepository
                .fetchAccountSummary(cardId = card.id, fetchBillingAddress = card.isPhysical)
            when (result) {
                is Success -> {
                    val summary = result.value
                    val controls = summary.controls
                    val latestRequest = um.o_2.Q(controls.requests)
                    // The request id is only kept while the request is in state 3
                    val pendingRequestId =
                        if (latestRequest != null && latestRequest.state == 3) latestRequest.id else null
                    updateState { it.copy(pendingRequestId = pendingRequestId) }
                    sendEvent(
                        ShowCardControls(
                            CardControlsBottomSheetInput(
                                cardAccount,
                                summary.billingAddress,
                                resourceProvider.get(),
                                controls.isAvailable && controls.status is ActiveStatus,
                                controls.requests.isEmpty() || pendingRequestId != null,
                            ),
                        )
                    )
                    // Every branch, including the catch, ends with showLoading() so the state set
                    // by showLoadingWithError() never stays behind.
                    showLoading()
                }
                is Failure -> {
                    Logger.logError(result.error)
                    sendEvent(ShowErrorDialog(dialogContent = result.error.dialogContent))
                    showLoading()
                }
            }
        } catch (e: Exception) {
            // Thrown exceptions share error code 905; the built Either.failure is not returned, so
            // callers only see the dialog event.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val error = ExceptionError(e, 905, dialogContent)
            Logger.d(e)
            sendEvent(ShowErrorDialog(dialogContent = dialogContent))
            showLoading()
            Either.failure(error)
        }
    }

}
