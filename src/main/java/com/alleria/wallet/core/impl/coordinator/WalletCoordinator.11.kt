package com.alleria.wallet.core.impl.coordinator

import accounts.AccountProvider
import app.auth.AccountStateProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.models.api.wallet.TransferType
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.card.api.shared.landing.CardLandingInput
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import dispatching.DispatcherProvider
import funds.AccountStore
import funds.Funds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.logError
import app.passcode.PasscodeVerificationHandler
import app.remoteconfig.RemoteConfigManager
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import timber.log.Timber
import viewmodel.PasscodeVerificationBaseViewModel
import app.dialog.state.CoordinatorViewState
import app.wallet4.AccountKind

@Suppress("LongParameterList")
internal class WalletCoordinator(
    private val accountProvider: AccountProvider,
    private val fundsRepository: Funds,
    private val dispatcherProvider: DispatcherProvider,
    private val accountStateProvider: AccountStateProvider,
    private val accountStore: AccountStore,
    private val authHandler: AuthHandler,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
    private val passcodeHandler: PasscodeVerificationHandler,
    private val remoteConfigManager: RemoteConfigManager,
) : PasscodeVerificationBaseViewModel<WalletCoordinatorStateHolder, CoordinatorViewState, WalletCoordinatorState>(),
    PasscodeVerificationHandler by passcodeHandler {

    private suspend fun handleWithdraw(isBusiness: Boolean) {
        showLoadingWithError()
        // The card account is read from a freshly refreshed state, not a cached one; without it
        // there is nothing to withdraw from, so a refresh event is queued and the flow stops.
        val cardAccount = refreshState().cardAccount
        if (cardAccount == null) {
            sendEvent(RefreshState())
            return
        }
        try {
            when (val result = fundsRepository.getTransferTypes()) {
                is Success -> {
                    val transferTypes = result.value
                    val transferType = TransferType.TRANSFER_ACH
                    // No ACH transfer left: show the limit message instead of the withdraw flow
                    if (transferTypes.getLimit(transferType).remaining <= 0) {
                        // Remaining of zero or below means no transfer of this type is left; the
                        // limit's own message becomes the dialog body.
                        handleAction(
                            ShowErrorDialog(
                                DialogContent.Error(
                                    StringOrResValue.ResValue(2131952633),
                                    StringOrResValue.StringValue(transferTypes.getLimit(transferType).message),
                                )
                            )
                        )
                    } else {
                        // The withdraw flow receives the whole transfer-type result, not just ACH,
                        // together with the card's current available balance.
                        handleAction(
                            NavigateToWithdraw(
                                WithdrawCoordinatorInput(
                                    cardAccount,
                                    cardAccount.availableBalance(),
                                    isBusiness,
                                    transferType,
                                    transferTypes,
                                )
                            )
                        )
                    }
                    // Runs after either branch, so the view leaves the loading-with-error state
                    // whichever dialog or screen was chosen.
                    showLoading()
                }

                is Failure -> {
                    // The failure is logged before the view state changes and its own dialog
                    // content is shown.
                    Timber.logError(result.value)
                    showLoading()
                    handleAction(ShowErrorDialog(result.value.toDialogContent()))
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while fetching transfer types ends here, so the user always
            // gets a dialog rather than a silent failure; the loading state is restored before the
            // dialog is shown.
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            Timber.d(e)
            showLoading()
            handleAction(ShowErrorDialog(error.toDialogContent()))
        }
    }

    private suspend fun startTorteZo(accountStatus: AccountStatusOutput?) {
        when (accountStatus) {
            is AccountStatusOutput.Continue -> {
                // Only an active status with a known address can start a reissue; any other
                // status, or a null address, returns without navigating or refreshing.
                val address = when (val status = accountStatus.accountStatus) {
                    is AccountStatusViewState.Active -> status.address ?: return
                    else -> return
                }
                TorteZoCoordinatorInput(
                    torteZoFlowType = TorteZoFlowType.UpgradeToPersonalizedCardFromDigitalCard(
                        address = address,
                        transitionFromEbtCard = false
                    ),
                    isShowingAppLevelLoader = refreshState().cardAccount?.isBusinessCard() ?: false
                ).let {
                    handleAction(NavigateToTorteZoCoordinator(it))
                }
            }

            else -> {
                // A null output, or anything other than Continue, is treated as unexpected and
                // triggers a refresh.
                handleUnexpectedOutput()
            }
        }
    }

    private fun handleUnexpectedOutput() {
        Timber.d(IllegalStateException("Unexpected output"))
        sendEvent(RefreshState())
    }

    private suspend fun showStatusMessage(statusMessage: StatusMessage) {
        // Email wins over phone: when both are present only the email is stored and offered. With
        // neither, the button text is null and only the lock screen is shown.
        val buttonTextRes: Int? = if (statusMessage.contactEmail != null) {
            updateState { state -> state.copy(supportEmail = statusMessage.contactEmail) }
            R.string.account_issue_email
        } else {
            statusMessage.contactPhoneNumber?.let {
                updateState { state -> state.copy(supportPhoneNumber = statusMessage.contactPhoneNumber) }
                R.string.account_issue_call
            }
        }
        handleAction(NavigateToAccountLocked(statusMessage, buttonTextRes))
        showLoading()
    }

    private suspend fun showCardLanding() {
        // The minor-accounts flag from refreshed state decides whether a card order may be placed.
        val orderPlacementAllowed = refreshState().allowMinorAccounts
        val ewaModuleAvailable = accountStore.hasEwa()
        val cardLandingInput = CardLandingInput.Order(
            orderPlacementAllowed = orderPlacementAllowed,
            ewaModuleAvailable = ewaModuleAvailable,
        )
        handleAction(NavigateToCardLandingEvent(cardLandingInput))
        showLoading()
    }

    private suspend fun maybeStartValsaVex() {
        val state = refreshState()
        // Both the remote flag and a standard wallet account are required; otherwise nothing
        // happens and no loading state is emitted.
        if (remoteConfigManager.isValsaVexEnabled() && state.cardAccount?.walletAccountType == AccountKind.STANDARD) {
            ValsaVexCoordinatorInput(
                isPartOfDepositCashAvailableFlow = false,
                ebtCardAccount = state.ebtCardAccount
            ).also { handleAction(NavigateToValsaVex(it)) }
        }
    }

    private suspend fun showLoading() {
        _viewState.emit(
            CoordinatorViewState(
                isLoading = true,
                isError = false,
            )
        )
    }

    private suspend fun showError() {
        _viewState.emit(
            CoordinatorViewState(
                isLoading = false,
                isError = true,
            )
        )
    }

    /**
     * Both flags set at once mark the in-progress state used while a withdraw is being resolved.
     */
    private suspend fun showLoadingWithError() {
        _viewState.emit(
            CoordinatorViewState(
                isLoading = true,
                isError = true,
            )
        )
    }

    /**
     * The credit-advance entry point is decided once, when initial state is built, from whether
     * the organization id is in the supported list.
     */
    override fun createInitialState() = WalletCoordinatorStateHolder(
        showCreditAdvanceEntryPoint = authHandler.organizationId() in accountProvider.supportedIds,
    )

    override fun reduceState(state: WalletCoordinatorStateHolder) = CoordinatorViewState(isLoading = false, isError = true)

    override fun setBusy(loading: Boolean) {
        viewModelScope.launch(dispatcher) {
            handleWithdraw(loading)
        }
    }

    /**
     * Each event is handled in its own coroutine, so callers return before the action runs and
     * ordering between separate calls is not guaranteed by this method.
     */
    private fun sendEvent(event: WalletCoordinatorState) {
        viewModelScope.launch(dispatcher) {
            handleAction(event)
        }
    }
}
