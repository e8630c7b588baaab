/*
 * Runs the flow that adds the user's default card to Google Pay, as an MVI view model whose events
 * each run in a coroutine on the injected dispatcher. The first load dispatches
 * AddCardClickedAction, and handleInput fetches the default card account and the wallet
 * identifiers and stores them in the state holder. It then sends one of three effects: ask the
 * screen to create a wallet, resume the yellow path with a known token, or, through provisionCard,
 * forward a push-tokenize request. The Google Pay result comes back as
 * ContinueFromAddGooglePayResult, and emitResult reads the state stored earlier and sends a
 * Canceled or Finished output.
 */
package com.alleria.wallet.googlepay.impl.addcard

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.google.android.gms.tapandpay.issuer.UserAddress
import config.BranchBuildConfig
import app.galvelia.ids.WalletIdentifierProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.mvi.BaseViewModel
import app.dialog.state.CoordinatorViewState
import com.alleria.models.api.wallet.CardAccount
import com.alleria.networking.api.models.failure
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest as ProvisionRequest
import app.repository.WalletAccountRepository
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.google.android.gms.tapandpay.TapAndPayClient as GooglePayClient

class AddCardToGooglePayViewModel(
    private val galveLiaClient: GooglePayClient,
    private val walletAccountRepository: WalletAccountRepository,
    private val branchBuildConfig: BranchBuildConfig,
    private val getWalletIdAndStableHardwareId: WalletIdentifierProvider,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<AddCardToGooglePayStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * A close request is acted on only when the flag is true; a false value is ignored and sends
     * nothing.
     */
    fun onCloseRequested(visible: Boolean) {
        if (visible) {
            dispatchEvent(AddCardToGooglePayResult.CloseClickedAction)
        }
    }

    /**
     * Both fields come from the screen input cast to AddCardToGooglePayInput, so any other input
     * type throws ClassCastException here.
     */
    override fun createInitialState(): AddCardToGooglePayStateHolder = AddCardToGooglePayStateHolder(
        cardName = (input as AddCardToGooglePayInput).cardName,
        tokenIdInYellowPath = (input as AddCardToGooglePayInput).tokenIdInYellowPath
    )

    /** The screen's first load starts adding the card. */
    override fun load(isFirstLoad: Boolean) {
        // Only the first load starts the flow, so later reloads do not fetch the account or
        // provision the card again.
        if (isFirstLoad) dispatchEvent(AddCardToGooglePayResult.AddCardClickedAction)
    }

    /**
     * The view state carries no data; all data lives in the state holder.
     */
    override fun toViewState(state: AddCardToGooglePayStateHolder): CoordinatorViewState {
        return CoordinatorViewState()
    }

    /**
     * Each call launches its own coroutine, so two quick events may run at the same time; event
     * types not matched here fall into the empty else branch and do nothing.
     */
    fun dispatchEvent(event: AddCardToGooglePayResult) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                AddCardToGooglePayResult.CloseClickedAction -> sendEffect(
                    AddCardToGooglePayEffect.SendOutput(AddCardToGooglePayOutput.Canceled)
                )

                AddCardToGooglePayResult.AddCardClickedAction -> handleInput()
                is ContinueFromAddGooglePayResult -> emitResult(event)
                else -> {}
            }
        }
    }

    internal suspend fun handleInput() {
        try {
            when (val accountResult = walletAccountRepository.getDefaultCardAccount()) {
                is Success -> {
                    // The cast assumes the default account is a CardAccount; if it is not, the
                    // exception is caught below and shown as the 905 error dialog.
                    val cardAccount = accountResult.value as CardAccount
                    // The account is stored before the active-card check, so emitResult and
                    // provisionCard can read it later from currentState.
                    updateState { copy(cardAccount = cardAccount) }
                    // With no active card, a generic error dialog is shown and the flow stops.
                    if (cardAccount.findActiveCard() == null) {
                        sendEffect(ShowErrorDialog(DialogContent.Error()))
                        return
                    }
                    val walletIds = getWalletIdAndStableHardwareId.loadWalletIdentifiers()
                    updateState {
                        copy(activeWalletId = walletIds.first, stableHardwareId = walletIds.second)
                    }
                    // The snapshot is read after both updates, so it holds the card account and
                    // both identifiers.
                    val state = currentState()
                    // If either identifier is an empty string, the screen is asked to create a
                    // wallet with the client, and no provisioning happens.
                    if (walletIds.first.isEmpty() || walletIds.second.isEmpty()) {
                        sendEffect(AddCardToGooglePayEffect.CreateWallet(galveLiaClient))
                        return
                    }
                    val tokenId = state.tokenIdInYellowPath
                    val cardName = state.cardName
                    // A token id supplied in the input resumes the yellow path and skips
                    // provisionCard entirely.
                    if (tokenId != null) {
                        sendEffect(AddCardToGooglePayEffect.ResumeYellowPath(tokenId, cardName))
                    } else {
                        provisionCard(cardName)
                    }
                }

                is Failure -> {
                    // A repository failure is logged, and the dialog content carried by that error
                    // is shown.
                    ErrorLogger.logError(accountResult.error)
                    sendEffect(ShowErrorDialog(accountResult.error.dialogContent))
                }
            }
        } catch (ex: Exception) {
            // Any exception from the steps above, including a failed cast, is reported and shown
            // as a generic error dialog with response code 905.
            val errorDialog = DialogContent.Error(responseCode = 905)
            val error = UnknownError(
                ex,
                905,
                errorDialog,
            )
            ErrorLogger.report(ex)
            sendEffect(ShowErrorDialog(errorDialog))
            Either.failure(error)
        }
    }

    internal suspend fun emitResult(
        result: ContinueFromAddGooglePayResult,
    ) {
        // Any result code other than RESULT_OK, for example RESULT_CANCELED, ends the flow with
        // Canceled.
        if (result.resultCode != Activity.RESULT_OK) {
            sendEffect(AddCardToGooglePayEffect.SendOutput(AddCardToGooglePayOutput.Canceled))
            return
        }
        val state = currentState()
        // This lookup uses findUsableCard, while handleInput and provisionCard check
        // findActiveCard.
        val cardWalletId = state.cardAccount?.findUsableCard()?.id
        val stableHardwareId = state.stableHardwareId
        // The matching-token lookup runs only when both ids are known. Its result is only logged
        // on failure, and any exception is reported, so after an OK result Finished is always
        // sent.
        if (cardWalletId != null && stableHardwareId != null) {
            try {
                when (val tokenUsage: Either<*, *> = walletAccountRepository.getMatchingTokens(cardWalletId, stableHardwareId)) {
                    is Success -> {}
                    is Failure -> {
                        ErrorLogger.logError(tokenUsage.error)
                    }
                }
            } catch (ex: Exception) {
                val error = UnknownError(
                    ex,
                    905,
                    DialogContent.Error(responseCode = 905),
                )
                ErrorLogger.report(ex)
                Either.failure(error)
            }
        }
        // Finished carries the stored card account, which is null if handleInput never stored one.
        sendEffect(
            AddCardToGooglePayEffect.SendOutput(
                AddCardToGooglePayOutput.Finished(state.cardAccount)
            )
        )
    }


    private suspend fun provisionCard(
        cardName: String
    ) {
        val state = currentState()
        // If the card, hardware id or wallet id is missing, the method returns without sending any
        // effect; handleInput has already checked the card and both ids before calling it.
        val edgeCard = state.cardAccount?.findActiveCard() ?: return
        // cardAccount is non-null here, because the line above returns when it is null.
        val address = state.cardAccount!!.billingAddress
        val stableHardwareId = state.stableHardwareId ?: return
        val walletId = state.activeWalletId ?: return
        try {
            when (val tokenIdCardNumber = walletAccountRepository.walletAccountManager.provisionDigitalWallet(
                cardToken = edgeCard.id,
                deviceId = stableHardwareId,
                walletAccountId = walletId,
                provisioningAppVersion = branchBuildConfig.versionName,
            )) {
                is Success -> {
                    // A Success whose value has a null opaquePaymentCard sends nothing, so the
                    // screen gets no effect.
                    val primaryAccountId = (tokenIdCardNumber.value as app.wallet4.OpaquePaymentCard).opaquePaymentCard
                    if (primaryAccountId != null) {
                        // Fills the Google Pay address from the account's billing address and
                        // leaves the fields it does not have as null.
                        val userAddress = UserAddress(
                            address.fullName,
                            address.line1,
                            address.line2,
                            null,
                            null,
                            null,
                            address.state,
                            address.city,
                            "USA",
                            address.zip,
                            null,
                            null,
                            false,
                            null,
                            null
                        )
                        // The opaque card string is sent as UTF-8 bytes, together with the card's
                        // userToken and the display name.
                        val provisionRequest = ProvisionRequest(
                            3,
                            3,
                            primaryAccountId.toByteArray(
                                Charsets.UTF_8
                            ),
                            edgeCard.userToken,
                            cardName,
                            userAddress,
                            false,
                            intArrayOf(),
                            null,
                        )
                        // The screen hands this request to Google Pay, and the outcome comes back
                        // as ContinueFromAddGooglePayResult, which is handled by emitResult.
                        sendEffect(
                            AddCardToGooglePayEffect.PushTokenizeForwardedToGPay(
                                provisionRequest
                            )
                        )
                    }
                }

                is Failure -> {
                    tokenIdCardNumber.error.let {
                        ErrorLogger.logError(it)
                        sendEffect(
                            ShowErrorDialog(
                                it.dialogContent
                            )
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // Exceptions are handled the same way as in handleInput: they are reported and shown
            // as the 905 dialog.
            val errorDialog = DialogContent.Error(responseCode = 905)
            val error = UnknownError(
                ex,
                905,
                errorDialog,
            )
            ErrorLogger.report(ex)
            sendEffect(ShowErrorDialog(errorDialog))
            Either.failure(error)
        }
    }
}
