/*
 * Coordinates the wallet tab as a view model: it loads the account state, organization settings,
 * EBT card account and organization in parallel, stores them in WalletCoordinatorStateHolder, then
 * routes to the wallet main screen, an account-status or KYC screen, or the card landing. Screen
 * outputs and deep links come in as events; sendEvent launches each one in its own coroutine on
 * the injected dispatcher, and handlers read the current state, call repositories and emit
 * navigation or dialog actions through navigate. Loader visibility is set by emitting
 * CoordinatorViewState values to _viewState, not by toViewState, and many paths end by emitting
 * the content-visible, overlay-hidden state. A deep link that arrives before a card account exists
 * is held in pendingDeepLinkSubAction and replayed at the end of refreshWalletState. Repository
 * calls return Success or Failure, which are logged and shown as error screens or dialogs; thrown
 * exceptions become an error with response code 905.
 */
package com.alleria.wallet.core.impl.coordinator

import analytics.EventTracker
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput as BottomSheetOutput
import com.alleria.models.api.wallet.ActionType
import com.alleria.models.api.wallet.DepositType
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import app.remoteconfig.RemoteConfigManager
import app.repository.WalletAccountRepository
import app.location.NodeMarker
import app.repository.LocationPreferencesStore
import app.auth.AccountStateProvider
import app.auth.CardAccountRepository
import com.alleria.wallet.directdeposit.impl.employerselection.OrganizationFetcher
import app.galvelia.ids.GetAllDigitalWalletInformation
import app.ui5.ResultLoader
import app.passcode.PasscodeVerificationHandler
import app.wallet.payout.DeliveryDateEstimator
import app.wallet.payout.PayoutContext
import app.wallet.payout.LoadPayoutLimits
import app.repository.AuthRepository
import app.repository.ValsaVexRepository
import app.repository.OtcWithdrawalRepository
import app.repository.PayoutService
import settings.AppSettings
import app.theme.ThemeMarker
import app.mvi.BaseViewModel
import app.wallet.cardactivation.CardActivationKind
import app.parcel8.CardType
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.WalletActionType
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetOutput
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.google.android.gms.tapandpay.TapAndPay
import walletstate.GoogleWalletAvailable
import walletstate.GoogleWalletUnavailable
import app.logging.Logger
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.ActivateCard
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.AddFunds
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.ValnoDex
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.AutoContributions
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.BillPay
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.CardControls
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.CardTokenization
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.DirectDeposit
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.ValsaVex
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.MoveFunds
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.MoveFundsAddBank
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.MoveFundsAtm
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.MoveFundsBank
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.OtcWithdrawal
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.ReplaceCard
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.Savings
import com.alleria.generic.api.GenericSimpleOutput.PrimaryButtonClicked
import com.alleria.networking.api.models.Either
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput.CloseClicked
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput.TransactionClicked
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput as DepositListOutput
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.logging.Logger.ErrorLogger
import com.alleria.generic.api.GenericSimpleOutput as ScreenOutput
import app.wallet4.AccountKind
import app.wallet4.ParcelableModel
import com.alleria.models.api.wallet.TransferType
import com.alleria.wallet.core.impl.main.WalletMainOutput
import com.alleria.wallet.core.impl.main.WalletMainUiEvent
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput as TransactionPayload
import app.wallet4.ClosureReason
import app.wallet4.ClosureState
import com.alleria.models.api.wallet.AccountState
import com.alleria.wallet.core.impl.main.WalletMainInput
import app.logging.logError
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.models.NTuple2
import app.models.NTuple4
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import format.OrdinalFormatter
import kotlinx.coroutines.CoroutineDispatcher
import state.CompletedStatus as ApprovedStatus
import app.state3.EligibleStatus
import app.state3.InReviewStatus
import state.AdditionalDocumentationStatus as ProcessingStatus
import state.NotEligibleStatus as RejectedStatus
import state.ErrorStatus as SavedStateHolder
import state.UnderAgeStatus
import com.alleria.wallet.core.impl.R
import com.alleria.networking.api.models.failure
import theme2.AppThemeProvider
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetInput
import app.models.UnknownError as ExceptionError
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsRowType
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput
import com.alleria.networking.api.models.success
import timber.log.Timber
import androidx.lifecycle.viewModelScope
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.wallet.card.api.shared.landing.CardLandingInput
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import kotlinx.coroutines.launch
import app.dialog.state.CoordinatorViewState
import app.theme.CardType as BrandCardType
import app.dialog.state.ViewState

// Wallet coordinator: routes deep links and screen outputs to navigation, dialogs or the repository.
@Suppress("LongParameterList")
internal class WalletCoordinator(
    private val appConfiguration: ThemeMarker,
    private val walletAccountRepository: WalletAccountRepository,
    private val getAccountState: AccountStateProvider,
    private val payoutContext: PayoutContext,
    private val accountSource: DeliveryDateEstimator,
    private val getGooglePayData: GetAllDigitalWalletInformation,
    private val walletRepository: NodeMarker,
    internal val payRepository: PayoutService,
    private val authRepository: AuthRepository,
    private val locationRepository: LocationPreferencesStore,
    internal val authHandler: app.auth.AuthHandler,
    private val cardRepository: ResultLoader,
    private val resourceProvider: AppSettings,
    private val analytics: EventTracker,
    private val onboardingBaseProvider: Any,
    internal val otcWithdrawalRepository: OtcWithdrawalRepository,
    internal val getCardAccountAndDisputeBalance: CardAccountRepository,
    private val valsaVexRepository: ValsaVexRepository,
    private val getOrganizationByLocationId: OrganizationFetcher,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    private val featureFlagHandler: RemoteConfigManager,
) : BaseViewModel<WalletCoordinatorStateHolder, ViewState>(savedStateHandle),
    PasscodeVerificationHandler by passcodeVerificationHandler {

    /**
     * The aliases declared below are getters with no backing field, so reading them from code
     * started here cannot see an uninitialized value; only the constructor properties must be set,
     * and Kotlin sets those before any init block runs.
     */
    init {
        // initialize() comes from the base class and runs before the first event is sent;
        // LoadWallet goes through sendEvent, which launches a coroutine, so the first load runs
        // asynchronously rather than inside the constructor.
        initialize()
        // Starts the wallet flow once: the first wallet load.
        sendEvent(LoadWallet)
    }

    // The injected dependencies under the other names the wallet handlers read them by.
    private val cardTokenizer get() = getGooglePayData
    /**
     * accountRepository, fundsRepository and digitalCardStore all return the same
     * walletAccountRepository object; each read goes back to the constructor property.
     */
    internal val accountRepository get() = walletAccountRepository
    /**
     * organizationManager is called as a function with the location id in refreshWalletState, so
     * the injected fetcher is used through its invoke operator.
     */
    private val organizationManager get() = getOrganizationByLocationId
    /**
     * analytics2 returns the organization fetcher, the same object as organizationManager, not the
     * EventTracker held in analytics.
     */
    private val analytics2 get() = getOrganizationByLocationId
    /**
     * accountProvider and brand both return appConfiguration; the code casts them to
     * AppThemeProvider to read brand and supportedIds, so the injected ThemeMarker must be an
     * AppThemeProvider or those casts throw ClassCastException.
     */
    internal val accountProvider get() = appConfiguration
    internal val brand get() = appConfiguration
    private val stringProvider get() = resourceProvider
    /**
     * eventLogger and remoteConfigManager both return the RemoteConfigManager; the EBT cash flag
     * isValsaVexEnabled() is read through either name.
     */
    internal val eventLogger get() = featureFlagHandler
    private val remoteConfigManager get() = featureFlagHandler
    /**
     * accountStateProvider returns the same provider that refreshWalletState and checkKycStatus
     * call directly as getAccountState.
     */
    internal val accountStateProvider get() = getAccountState
    /**
     * coroutineDispatcher and dispatcherProvider both return the dispatcher that sendEvent and
     * setBusy launch on.
     */
    private val coroutineDispatcher get() = dispatcher
    internal val dispatcherProvider get() = dispatcher
    /**
     * accountStore is the location preferences store; getLocationId() supplies the organization id
     * for settings and organization loads, and hasEwa() decides the EWA flags of the add-funds
     * sheet and card landing.
     */
    private val accountStore get() = locationRepository
    internal val fundsRepository get() = walletAccountRepository
    private val digitalCardStore get() = walletAccountRepository

    /** Takes an event from the screen; it is handled in its own coroutine. */
    fun onEvent(event: WalletCoordinatorState) = sendEvent(event)

    // The state and effect calls under the other names the wallet handlers use.
    private fun getCoordinatorState() = currentState()
    /**
     * loadCoordinatorState, refreshState and loadAccountState all return what loadState() returns;
     * callers read the card account and settings from that holder instead of from currentState().
     */
    private suspend fun loadCoordinatorState() = loadState()
    internal suspend fun refreshState() = loadState()
    private suspend fun loadAccountState() = loadState()
    /**
     * dispatchAction, emitViewAction, sendAction, dispatch(action) and handleAction(action) all
     * forward to navigate, so they emit the same one-off action.
     */
    private fun dispatchAction(action: WalletCoordinatorAction) = navigate(action)
    private fun emitViewAction(action: WalletCoordinatorAction) = navigate(action)
    internal fun sendAction(action: WalletCoordinatorAction) = navigate(action)
    internal fun dispatch(action: WalletCoordinatorAction) = navigate(action)
    /**
     * Overload resolution picks by argument type: dispatch { copy(...) } updates the state holder,
     * while dispatch(someAction) navigates.
     */
    internal fun dispatch(block: WalletCoordinatorStateHolder.() -> WalletCoordinatorStateHolder) = updateState(block)
    private fun handleAction(action: WalletCoordinatorAction) = navigate(action)
    /**
     * The event overload of handleAction hands the event to handleOutput; sendEvent calls it
     * inside a new coroutine, so every event sent from a handler is processed separately from the
     * handler that sent it.
     */
    private suspend fun handleAction(event: WalletCoordinatorState) = handleOutput(event)

    /**
     * Members of the companion can reach the private members of WalletCoordinator, so the
     * extension functions here call navigate, sendEvent and analytics with the coordinator as
     * receiver.
     */
    internal companion object {
        // Title of the activation dialog shown by checkCardActivation when no usable card exists.
        private val ACTIVATION_REQUIRED_TITLE = R.string.banking_product_activation_required
        // Used by checkCardActivation when the account has a physical card still in the
        // UNACTIVATED state.
        private val ACTIVATION_REQUIRED_MESSAGE = R.string.banking_product_activation_required_message
        // Used by checkCardActivation in every other case, including a null card account.
        private val IN_SHOP_ACTIVATION_MESSAGE = R.string.banking_product_in_shop_activation_required
        // fetchCardSafely and checkKycStatus use this constant; the other catch blocks write the
        // literal 905, the same value.
        private const val STALE_ACCESS_TOKEN_ERROR_CODE = 905
        /** Handles a tap on a wallet activity card. */
        suspend fun WalletCoordinator.onActivityCardTapped(event: HandleActivityCardClicked) {
            // A tap on a card that has a brazeCard is handled only by its url; the action type
            // below is read only for cards without one.
            val card = event.activityCard
            // When brazeCard is present the function always returns after this block, even when
            // its url is null, so such a card with no url does nothing and sends no analytics
            // event.
            val brazeCard = card.brazeCard
            if (brazeCard != null) {
                val url = brazeCard.url
                if (url != null) {
                    // The click is logged before navigating, so it is recorded whichever way the
                    // url is opened.
                    brazeCard.logClick()
                    // The "http" prefix matches both http and https urls, which open in the
                    // browser; any other scheme is parsed into a Uri and opened as a deep link.
                    if (url.startsWith("http")) {
                        navigate(LaunchBrowserIntent(url))
                    } else {
                        navigate(LaunchDeepLinkIntent(Uri.parse(url)))
                    }
                }
                return
            }
            // rawKey is sent as "key" in the analytics event and appears in the log line when the
            // action type is not handled.
            val key = card.rawKey
            val action = card.action
            // The analytics event is sent only when the card has an action with a non-null rawKey;
            // a card with no action sends nothing and reaches the else branch, which logs the key.
            action?.rawKey?.let { activityCardActionKey ->
                analytics.sendEvent(
                    "wallet_activity_card_tapped",
                    mapOf(
                        "key" to key,
                        "action_key" to activityCardActionKey,
                    ),
                )
            }
            // A null action or null type falls into the else branch, as does any ActionType not
            // listed here.
            when (action?.type) {
                // ActivateStandardCard is sent as an event, so it is handled in its own coroutine
                // rather than inline here.
                ActionType.ACTIVATE_CARD ->
                    sendEvent(ActivateStandardCard())
                // Unlike handleCardActivation, which uses AttachToAccount() as it stands, this
                // entry passes showSelection = true.
                ActionType.ACTIVATE_INSTANT_CARD ->
                    navigate(
                        NavigateToCardActivation(
                            CardActivationType.Instant(InstantCardFlowType.AttachToAccount(showSelection = true))
                        )
                    )
                // MANAGE_CARD and SEE_CARD both send OpenCardSettings, so both open the same
                // settings flow.
                ActionType.MANAGE_CARD ->
                    sendEvent(OpenCardSettings)
                // Direct deposit opens only when a card account exists and is not pending closure;
                // otherwise the tap does nothing after the analytics event.
                ActionType.FUND_CARD_EBT -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    currentState
                        .cardAccount
                        ?.takeUnless { it.isPendingClosure() }
                        ?.let {
                            navigate(
                                NavigateToDirectDeposit(
                                    it,
                                    currentState.orgHasAutoEmail,
                                )
                            )
                        }
                }
                // tokenIdInYellowPath is the token stored by addCardToGooglePay; if that has not
                // run or found no Visa token, AddCard gets null.
                ActionType.GOOGLE_PAY_UPGRADE_EDUCATION -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    navigate(
                        NavigateToGooglePay(
                            GooglePayFlowType.AddCard(currentState.tokenIdInYellowPath),
                        )
                    )
                }
                // Both the usable card id and the last four digits are needed; when either is
                // missing the inner block yields null and nothing navigates.
                ActionType.REPLACE_REISSUE_CARD -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    currentState.cardAccount?.let { cardAccount ->
                        val cardId = cardAccount.findUsableCard()?.id
                        val last4 = cardAccount.getCardLastFour()
                        if (cardId != null && last4 != null) {
                            TorteZoFlowType.ReorderCard(
                                billingAddress = cardAccount.billingAddress,
                                activeCardId = cardId,
                                lastFour = last4,
                            )
                        } else {
                            null
                        }
                    }?.let { flowType ->
                        navigate(
                            NavigateToTorteZoCoordinator(
                                input =
                                TorteZoCoordinatorInput(
                                    flowType = flowType,
                                    isBusiness = false,
                                )
                            )
                        )
                    }
                }
                ActionType.SEE_CARD ->
                    sendEvent(OpenCardSettings)
                // Sends RefreshWalletState as an event rather than calling the load directly, so
                // it runs in its own coroutine.
                ActionType.RETRY_DEFAULT_ACCOUNT ->
                    sendEvent(RefreshWalletState)
                // lockState is the lock the card has now, and updateCardLock sends its negation:
                // UNLOCK_CARD passes true, so the card is set to unlocked (false); LOCK_CARD
                // passes false, so it is set to locked.
                ActionType.UNLOCK_CARD ->
                    sendEvent(CardLockStateAction(lockState = true))
                // The Plaid link update opens only when the activity card carries a connection id;
                // without one the tap does nothing.
                ActionType.ADD_TRANSFER_ACCOUNT -> {
                    val plaidLinkId = card.plaidConnectionId
                    if (plaidLinkId != null) {
                        navigate(
                            NavigateToPlaidCoordinator(
                                PlaidCoordinatorInput.UpdateLink(
                                    contextualPlaidConnection = null,
                                    connectionId = plaidLinkId.toLong(),
                                )
                            )
                        )
                    }
                }
                ActionType.LOCK_CARD ->
                    sendEvent(CardLockStateAction(lockState = false))
                // Passes the state read at tap time; upgradeToPersonalizedCard reads its card
                // account from that snapshot.
                ActionType.UPGRADE_TO_PERSONALIZED_CARD -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    upgradeToPersonalizedCard(currentState)
                }
                // Opens the wallet onboarding flow directly, with no state checks.
                ActionType.LAUNCH_EXTERNAL_ONBOARDING ->
                    navigate(NavigateToWalletOnboarding)
                else ->
                    Timber.e("Unknown ActivityCard ActionKey: $key")
            }
        }

        // Returns silently when there is no card account, no usable card or no card id; only when
        // all three exist does it set isLoading and navigate.
        suspend fun WalletCoordinator.upgradeToPersonalizedCard(
            currentState: WalletCoordinatorStateHolder
        ) {
            val cardAccount = currentState.cardAccount ?: return
            val card = cardAccount.findUsableCard() ?: return
            card.id?.let { activationToken ->
                updateState { copy(isLoading = true) }
                val flowType =
                    TorteZoFlowType.UpgradeToPersonalizedCardFromInstantCard(
                        billingAddress = cardAccount.billingAddress,
                        activeCardId = activationToken,
                    )
                // isBusiness comes from the account here, while the REPLACE_REISSUE_CARD branch
                // and startTorteZo() pass false.
                navigate(
                    NavigateToTorteZoCoordinator(
                        TorteZoCoordinatorInput(
                            flowType = flowType,
                            isBusiness = cardAccount.isBusinessCard(),
                        )
                    )
                )
            }
        }

        /** Handles the option picked in the add-funds bottom sheet. */
        suspend fun WalletCoordinator.onAddFundsOptionSelected(event: BottomSheetOutput) {
            // Each add-funds option maps to one navigation; any output not listed goes to
            // handleUnexpectedOutput, which logs and refreshes the wallet.
            when (event) {
                AddFundsBottomSheetOutput.DirectDepositClicked -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    // Returns without navigating when no card account is loaded.
                    val cardAccount = currentState.cardAccount ?: return
                    navigate(
                        NavigateToDirectDeposit(
                            cardAccount,
                            currentState.orgHasAutoEmail,
                        )
                    )
                }
                // Account numbers open only when the account and its ach details both exist;
                // otherwise the choice does nothing.
                AddFundsBottomSheetOutput.BankOrOtherAppClicked -> {
                    val currentState = getState() as WalletCoordinatorStateHolder
                    currentState.cardAccount?.let { cardAccount ->
                        cardAccount.ach?.let {
                            navigate(
                                NavigateToAccountNumbersFragment(
                                    cardAccountAch = it,
                                    bankPartner = cardAccount.bankInfo,
                                )
                            )
                        }
                    }
                }
                // Check and cash deposits share one deposit screen and differ only by DepositType.
                AddFundsBottomSheetOutput.CheckDepositClicked ->
                    navigate(NavigateToDepositActivity(DepositType.Check))
                // Opens the EWA tab with no state checks.
                AddFundsBottomSheetOutput.EwaClicked ->
                    navigate(NavigateToEwaTab)
                // Sends the same upgrade action as the upgrade entry in handleMoveFundsOutput.
                AddFundsBottomSheetOutput.AccountUpgradeClicked ->
                    navigate(AccountTabUpgrade)
                AddFundsBottomSheetOutput.CashDepositClicked ->
                    navigate(NavigateToDepositActivity(DepositType.Cash))
                // EBT cash takes its own start path instead of a direct navigation, since
                // maybeStartValsaVex may decide not to proceed.
                AddFundsBottomSheetOutput.ValsaVexClicked -> maybeStartValsaVex()
                else -> handleUnexpectedOutput()
            }
        }
    }


    /**
     * Each card-controls output becomes one navigation; an unexpected output is logged and
     * answered with RefreshState(false) instead of the default refresh.
     */
    internal suspend fun onCardControlsOutput(galriViaAction: GalriViaAction.OnCardControlsOutputAction) {
        // output is bound in the when subject so the smart-cast branches can read flowType and
        // activeCard.
        when (val output = galriViaAction.output) {
            is CardControlsBottomSheetOutput.LockToggled -> dispatchAction(ToggleLock)

            is CardControlsBottomSheetOutput.ReorderCardClicked -> dispatchAction(
                NavigateToTorteZoCoordinator(
                    TorteZoCoordinatorInput(
                        flowType = output.flowType, isBusiness = false
                    )
                )
            )

            is CardControlsBottomSheetOutput.SetPinClicked -> {
                // showCloseDialog is always true for the set-PIN flow started from card controls.
                dispatchAction(
                    NavigateToSetPin(
                        SetPinInput(
                            activeCard = output.activeCard,
                            showCloseDialog = true
                        )
                    )
                )
            }

            is CardControlsBottomSheetOutput.AddToGooglePayClicked -> {
                // Uses the token saved by addCardToGooglePay; it is null when that lookup found no
                // Visa card or has not run.
                val tokenId = getCoordinatorState().tokenIdInYellowPath
                dispatchAction(NavigateToGooglePay(flowType = GooglePayFlowType.AddCard(tokenId = tokenId)))
            }

            else -> {
                // The exception is created only to be logged; nothing throws it.
                Logger.ErrorLogger.d(IllegalStateException("Unexpected output"))
                sendEvent(RefreshState(false))
            }
        }
    }

    /**
     * Activation kind starts the instant-card attach flow; any other kind starts the
     * digital-to-personalized card upgrade.
     */
    internal suspend fun handleCardActivation(action: CardActivationRequest) {
        if (action.kind == CardActivationKind.Activation) {
            dispatchAction(
                action = NavigateToCardActivation(
                    CardActivationType.Instant(
                        flowType = InstantCardFlowType.AttachToAccount()
                    )
                )
            )
        } else {
            // The reorder dialog flag is set before the account check, so it stays set when there
            // is no card account; handleCardStatusUpdate is where it is cleared.
            updateState {
                copy(showCardReorderDialog = true)
            }
            val cardAccount = getCoordinatorState().cardAccount ?: return
            // The false argument is forSignUp, as it is named in
            // startTorteZo(AccountStatusOutput); isBusiness comes from the account.
            dispatchAction(
                action = NavigateToTorteZoCoordinator(
                    input = TorteZoCoordinatorInput(
                        flowType = TorteZoFlowType.UpgradeToPersonalizedCardFromDigitalCard(
                            cardAccount.billingAddress, false
                        ),
                        isBusiness = cardAccount.isBusinessCard()
                    )
                )
            )
        }
    }

    /**
     * Returns at once when the reason is null, leaving showCardReorderDialog as it was. Otherwise
     * the when yields whether to refresh: PHYSICAL and UPGRADE first remove the matching activity
     * card from wallet main, then refresh only if the address was updated;
     * PERSONALIZED_CARD_UPGRADE or a null torteZoReason always refresh. For example, PHYSICAL with
     * hasUpdatedAddress false removes the ORDER_CARD card, clears the dialog flag and does not
     * refresh.
     */
    internal suspend fun handleCardStatusUpdate(action: ReissueRequest) {
        val reason = action.reason ?: return
        // The state is read once, so the reason checked and the actions sent come from the same
        // snapshot.
        getCoordinatorState().let { state ->
            when (state.torteZoReason) {
                CardType.PHYSICAL -> {
                    dispatchAction(
                        NotifyWalletMainToRemoveActivityCard(
                            WalletActionType.ORDER_CARD
                        )
                    )
                    reason.hasUpdatedAddress
                }

                CardType.UPGRADE -> {
                    dispatchAction(
                        NotifyWalletMainToRemoveActivityCard(
                            WalletActionType.UPGRADE_CARD
                        )
                    )
                    reason.hasUpdatedAddress
                }

                // Covers the remaining CardType value and null, so the when yields a Boolean on
                // every path.
                CardType.PERSONALIZED_CARD_UPGRADE, null -> true
            }
        }.also {
            // The dialog flag is cleared whatever the result, before the optional refresh is sent.
            updateState {
                copy(showCardReorderDialog = false)
            }

            // RefreshState(false, true) is the same refresh updateCardLock sends on success.
            if (it) sendEvent(RefreshState(false, true))
        }
    }

    /**
     * With no card account it asks for a refresh; with no active card it returns silently. Note
     * that it looks for the active card, while most other flows use the usable card.
     */
    @Suppress("NestedBlockDepth")
    internal suspend fun addCardToGooglePay() {
        val cardAccount = getCoordinatorState().cardAccount
        if (cardAccount == null) {
            sendEvent(RefreshState())
        } else {
            val cardId = cardAccount.findActiveCard()?.id ?: return
            try {
                // A thrown exception from this lookup, or from anything after it, ends in the 905
                // error dialog.
                val response = cardTokenizer.getAllDigitalWalletInformation(cardId)

                val walletCards = response.walletResources
                // Only the first wallet card's token is used, and only when it is a Visa card.
                val tokenId = walletCards.firstOrNull()?.takeIf { it.network == TapAndPay.CARD_NETWORK_VISA }?.tokenId
                // The token is stored even when null, replacing any token saved earlier.
                updateState {
                    copy(tokenIdInYellowPath = tokenId)
                }

                // Available and eligible opens AddCard; available but not eligible opens the
                // Success flow.
                when (val status = response.googleWalletState) {
                    is GoogleWalletAvailable -> {
                        if (status.isEligibleForProvisionInGoogleWallet) {
                            dispatchAction(
                                action = NavigateToGooglePay(
                                    flowType = GooglePayFlowType.AddCard(tokenId = tokenId)
                                )
                            )
                        } else {
                            dispatchAction(
                                action = NavigateToGooglePay(
                                    flowType = GooglePayFlowType.Success
                                )
                            )
                        }
                    }
                    is GoogleWalletUnavailable -> {
                        // With the phone wallet unavailable, AddCard opens when there are no
                        // wallet cards or the first is a Visa card. If the first card is on
                        // another network, tokenId is null while the list is not empty, so the
                        // internal server error dialog is shown instead.
                        if (walletCards.isEmpty() || tokenId != null) {
                            dispatchAction(
                                action = NavigateToGooglePay(
                                    flowType = GooglePayFlowType.AddCard(tokenId = tokenId)
                                )
                            )
                        } else {
                            dispatchAction(
                                action = ShowErrorDialog(
                                    DialogContent.Error(
                                        message = StringOrResValue.ResValue(R.string.api_error_internal_server_error)
                                    )
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception is logged before the dialog; the dialog uses response code 905
                // with no message.
                Logger.ErrorLogger.d(e)
                dispatchAction(
                    action = ShowErrorDialog(
                        DialogContent.Error(
                            responseCode = 905
                        )
                    )
                )
            }
        }
    }


		/**
		 * Routes a deep-link sub-action to a navigation or an event. Without a card account it
		 * only stores the sub-action, replacing any earlier one, so at most one pending deep link
		 * is kept; refreshWalletState replays it.
		 */
		suspend fun handleDeepLink(event: HandleDeepLink) {
			val holder = currentState()
			if (holder.cardAccount == null) {
				// No wallet yet: keep the deep link for later
				updateStateHolder { copy(pendingDeepLinkSubAction = event.subAction) }
				return
			}

			// The back stack is popped before routing, so the new screen opens from the popped
			// stack.
			if (event.shouldPopBackStack) {
				navigate(PopBackStackEffect)
			}

			// subAction is bound so that branches such as ActivateCard can read their own fields
			// after the smart cast.
			when (val subAction = event.subAction) {
				is DirectDeposit -> {
					val cardAccount = holder.cardAccount
					// Direct deposit opens for a minor account, an account whose usable card
					// awaits activation, or one with ach details, and only when the account is not
					// restricted. For example, a standard account with no ach and an active card
					// goes to tab 2 instead.
					if (cardAccount != null &&
						(cardAccount.walletAccountType == AccountKind.MINOR || cardAccount.isPendingActivation() || cardAccount.ach != null) &&
						!cardAccount.isRestricted
					) {
						navigate(NavigateToDirectDeposit(cardAccount, holder.orgHasAutoEmail))
					} else {
						// SelectTab(2) is the fallback for direct deposit, add funds, restricted
						// card controls and any sub-action not listed.
						sendEvent(SelectTab(2))
					}
				}

				is AddFunds -> {
					val cardAccount = holder.cardAccount
					// Add funds needs an account that is neither restricted nor awaiting card
					// activation; this is the reverse of the direct-deposit rule, where awaiting
					// activation allows entry.
					if (cardAccount != null && !cardAccount.isRestricted && !cardAccount.isPendingActivation()) {
						sendEvent(Input.AddFundsClicked)
					} else {
						sendEvent(SelectTab(2))
					}
				}

				is MoveFunds -> sendEvent(Input.MoveFundsClicked)

				is MoveFundsBank -> sendEvent(OpenMoveFundsBank(false))

				is MoveFundsAtm -> navigate(ZalroTecNavEffect)

				is MoveFundsAddBank -> sendEvent(OpenMoveFundsBank(true))

				is ActivateCard -> sendEvent(ActivateStandardCard(false, subAction.barcode))

				is CardTokenization -> sendEvent(AddCardToGooglePay)

				is CardControls -> {
					// A restricted account is sent to tab 2 instead of card settings.
					val cardAccount = holder.cardAccount
					if (cardAccount != null && cardAccount.isRestricted) {
						sendEvent(SelectTab(2))
					} else {
						sendEvent(OpenCardSettings)
					}
				}

				is ValnoDex -> navigate(ZalroTecEffect)

				is ReplaceCard -> {
					// This checks for an active card, while startTorteZo() needs a usable card id
					// and last four digits; when those are missing, startTorteZo returns without
					// navigating or showing anything.
					if (holder.cardAccount?.findActiveCard() == null) {
						// The message is a raw resource id passed to ResValue.
						navigate(
							ShowErrorDialog(
								DialogContent.Error(message = StringOrResValue.ResValue(2131951945)),
							),
						)
					} else {
						startTorteZo()
					}
				}

				is Savings -> {
					// Savings and AutoContributions open the same screen and differ only in
					// forAutoContributionDeepLink: false here, true below.
					val cardAccount = holder.cardAccount
					if (cardAccount != null) {
						navigate(NavigateToSavings(cardAccount, false))
					}
				}

				is AutoContributions -> {
					val cardAccount = holder.cardAccount
					if (cardAccount != null) {
						navigate(NavigateToSavings(cardAccount, true))
					}
				}

				is BillPay -> {
					// Bill pay opens only with a card account; this branch already runs after the
					// null check above, so the account is present here.
					val cardAccount = holder.cardAccount
					if (cardAccount != null) {
						navigate(NavigateToBillPay(BillPayGuideInput(cardAccount)))
					}
				}

				is OtcWithdrawal -> {
					// A local constant; both the Failure branch and the catch block log.
					val logErrors = true
					try {
						// Success opens the withdrawal screen with the remaining count and next
						// reset from the fetched controls; Failure shows the error's own dialog; a
						// thrown exception shows a 905 dialog.
						when (val result = otcWithdrawalRepository.otcWithdrawalManager.fetchOtcControls()) {
							is Success -> {
								val info = result.value
								navigate(NavigateToOtcWithdrawal(OtcWithdrawalInput(info.withdrawalsRemaining, info.nextReset)))
							}

							is Failure -> {
								if (logErrors) {
									ErrorLogger.logFailure(result.error)
								}
								val error = result.error
								navigate(ShowErrorDialog(error.dialogContent))
							}
						}
					} catch (e: Exception) {
						val dialogContent = DialogContent.Error(responseCode = 905)
						val error = UnknownError(e, 905, dialogContent)
						if (logErrors) {
							ErrorLogger.logException(e)
						}
						navigate(ShowErrorDialog(dialogContent))
						Either.failure(error)
					}
				}

				is ValsaVex -> maybeStartValsaVex()

				else -> sendEvent(SelectTab(2))
			}
		}

		/**
		 * Only PrimaryButtonClicked acts; null and every other output go to
		 * handleUnexpectedOutput.
		 */
		suspend fun handleSimpleOutput(output: ScreenOutput?) {
			if (output !is PrimaryButtonClicked) {
				handleUnexpectedOutput()
				return
			}
			val holder = currentState()
			// supportEmail and supportPhone are the values showStatusMessage stored; either may be
			// null, since only one is stored per status message.
			navigate(NavigateToSupportIntent(holder.supportEmail, holder.supportPhone))
		}

		/**
		 * Close pops the back stack; a transaction tap opens its details; anything else, null
		 * included, is treated as unexpected.
		 */
		suspend fun handleGroupedDepositOutput(output: DepositListOutput?) {
			when (output) {
				is CloseClicked -> navigate(PopBackStackEffect)

				is TransactionClicked -> {
					val transaction = output.transaction
					// The reorder flow type is read from state at tap time and passed to the
					// details screen.
					val reorderCard = currentState().transactionDetailsReorderCardFlowType
					navigate(NavigateToTransactionDetails(transaction, reorderCard))
				}

				else -> handleUnexpectedOutput()
			}
		}


    /**
     * Most wallet-main outputs map to one navigation; activity-card taps and the move-funds,
     * add-funds and card-controls sheets are re-sent as events so they follow the same handlers as
     * the matching deep links.
     */
    internal suspend fun handleMainOutput(output: WalletMainUiEvent?) {
        when (output) {
            is com.alleria.wallet.core.impl.main.NavigateToGroupedDepositTransactions -> {
                // The grouped item is stored before navigating, so state holds it while the list
                // is shown.
                updateState { copy(groupedDepositItem = output) }
                navigate(NavigateToUberDepositTransactionsFragment(output.transactions))
            }

            is com.alleria.wallet.core.impl.main.NavigateToGenericError -> {
                navigate(NavigateToErrorFragment(output.dialogContent))
            }

            is com.alleria.wallet.core.impl.main.ActivityCardClicked -> {
                // Re-sent as an event, so the tap is handled in its own coroutine.
                sendEvent(HandleActivityCardClicked(output.activityCard))
            }

            is com.alleria.wallet.core.impl.main.NavigateToAccountLocked -> {
                // Goes through showStatusMessage, which also stores the support email or phone for
                // the later button tap.
                showStatusMessage(output.statusMessage)
            }

            is com.alleria.wallet.core.impl.main.NavigateToNotificationPermissionBottomSheet -> {
                navigate(NavigateToNotificationPermissionSheet)
            }

            is com.alleria.wallet.core.impl.main.NavigateToAccountNumbers -> {
                navigate(NavigateToAccountNumbersFragment(output.ach, output.bankPartner))
            }

            is com.alleria.wallet.core.impl.main.NavigateToEwaTab -> {
                navigate(NavigateToEwaTab)
            }

            is com.alleria.wallet.core.impl.main.NavigateToMoveFundsSheet -> {
                // The same event the MoveFunds deep link sends.
                sendEvent(Input.MoveFundsClicked)
            }

            is com.alleria.wallet.core.impl.main.NavigateToAddFundsSheet -> {
                // The same event the AddFunds deep link sends, but without the restriction check
                // handleDeepLink applies first.
                sendEvent(Input.AddFundsClicked)
            }

            is com.alleria.wallet.core.impl.main.NavigateToAccountClosed -> {
                navigate(NavigateToAccountClosed(output.dateString))
            }

            is com.alleria.wallet.core.impl.main.NavigateToCardControlsSheet -> {
                // Card controls from wallet main go through ShowCardFreezeClicked, not the
                // OpenCardSettings event used by deep links and activity cards.
                sendEvent(Input.ShowCardFreezeClicked)
            }

            is WalletMainOutput.ShowCardActivationWarningDialog -> {
                navigate(ShowCardActivationWarningDialog(output.barcode))
            }

            is com.alleria.wallet.core.impl.main.NavigateToCardActivation -> {
                navigate(NavigateToCardActivation(output.activationType))
            }

            is com.alleria.wallet.core.impl.main.NavigateToTorteZo -> {
                updateState { copy(cardAccount = cardAccount) }
                navigate(NavigateToTorteZoCoordinator(output.input))
            }

            is com.alleria.wallet.core.impl.main.NavigateToTransactionDetails -> {
                val transaction = output.transaction
                // The reorder flow type comes from the coordinator state, not from the main
                // screen's output.
                val state = currentState()
                navigate(
                    NavigateToTransactionDetails(
                        transaction = transaction,
                        reorderCardFlowType = state.transactionDetailsReorderCardFlowType
                    )
                )
            }

            is com.alleria.wallet.core.impl.main.NavigateToSavings -> {
                // Always the plain savings screen, not the auto-contribution variant.
                navigate(NavigateToSavings(cardAccount = output.cardAccount, forAutoContributionDeepLink = false))
            }

            else -> {
                handleUnexpectedOutput()
            }
        }

    }

    /**
     * Needs both the card account and transferTypes; transferTypes is stored by runMoveFunds. If
     * either is null it returns with no action, even for options such as savings that do not read
     * the transfer types.
     */
    internal suspend fun handleMoveFundsOutput(output: TransactionPayload?) {
        // MoveFunds output handling
        val state = currentState()
        val account = state.cardAccount
        val types = state.transferTypes

        if (account == null || types == null) {
            return
        }
        when (output) {
            MoveFundsBottomSheetOutput.AchClicked -> {
                // Bank and debit-card withdrawals share navigateToWithdraw, which shows the limit
                // reason instead of the flow when that transfer type's limit is zero or less.
                navigateToWithdraw(types, account, TransferType.DISBURSE_BANK_TRANSFER)
            }

            MoveFundsBottomSheetOutput.DebitCardClicked -> {
                navigateToWithdraw(types, account, TransferType.DISBURSE_CARD_TRANSFER)
            }

            MoveFundsBottomSheetOutput.ZalroTecClicked -> {
                // The same effect the MoveFundsAtm deep link sends.
                navigate(ZalroTecNavEffect)
            }

            MoveFundsBottomSheetOutput.SavingsClicked -> {
                navigate(NavigateToSavings(cardAccount = account, forAutoContributionDeepLink = false))
            }

            is MoveFundsBottomSheetOutput.BillPayClicked -> {
                navigate(NavigateToBillPay(BillPayGuideInput(cardAccount = account)))
            }

            is MoveFundsBottomSheetOutput.OtcWithdrawalClicked -> {
                navigate(
                    NavigateToOtcWithdrawal(
                        input = OtcWithdrawalInput(
                            output.withdrawalsRemaining,
                            output.nextReset
                        )
                    )
                )
            }

            is MoveFundsBottomSheetOutput.AccountUpgradeClicked -> {
                navigate(AccountTabUpgrade)
            }

            else -> {
                handleUnexpectedOutput()
            }
        }
    }

    /**
     * Returns silently if the account, its usable card id or the last four digits are missing; the
     * stored replacementCardReason is passed through as reorderReason and may be null.
     */
    internal suspend fun startTorteZo() {
        val state = currentState()
        val account = state.cardAccount ?: return
        val cardId = account.findUsableCard()?.id ?: return
        val cardLastFour = state.cardAccount?.getCardLastFour() ?: return
        val reissueReason = state.replacementCardReason
        val billingAddress = account.billingAddress

        updateState { copy(cardAccount = cardAccount) }
        // Always starts as a reorder outside card activation, whatever reason is stored in state.
        val torteZoCoordinatorInput = TorteZoCoordinatorInput(
            TorteZoFlowType.ReorderCard(
                billingAddress = billingAddress,
                activeCardId = cardId,
                lastFour = cardLastFour,
                reorderReason = reissueReason,
            ),
            isBusiness = false
        )

        // isBusiness is always false for this reorder.
        navigate(NavigateToTorteZoCoordinator(torteZoCoordinatorInput))
    }



    /**
     * The full wallet load. It emits the content-visible, overlay-hidden state, runs four loads in
     * parallel, checks each result, stores the settings, routes by account state and finally
     * replays any pending deep link.
     */
    suspend fun refreshWalletState() {
        showLoading()

        // The location id is used as the organization id for both the settings and the
        // organization request.
        val accountId = accountStore.getLocationId()
        // Errors met while loading the wallet are always reported.
        val logErrors = true
        try {
            // coroutineScope waits for all four loads; if one throws, the scope cancels the others
            // and the exception reaches the catch block below.
            val (accountStateResult, settingsResult, ebtAccountResult, organizationResult) = coroutineScope {
                val accountState = async { getAccountState.getAccountState() }
                val settings = async { payRepository.fetchOrganizationSettings(accountId) }
                // The EBT card account is loaded only while EBT cash is on, as the add-funds load does.
                val ebtAccount = async { if (eventLogger.isValsaVexEnabled()) valsaVexRepository.valsaVexManager.getCardAccount() else Success(null) }
                val organization = async { organizationManager(accountId) }
                WalletLoads(accountState.await(), settings.await(), ebtAccount.await(), organization.await())
            }

            // Results are checked in a fixed order: account state, settings, EBT account,
            // organization. If several fail, only the first in that order is logged and shown, and
            // the load ends there with nothing stored.
            val accountState = when (accountStateResult) {
                is Success -> accountStateResult.value
                is Failure -> {
                    if (logErrors) Logger.logError(accountStateResult.error)
                    navigate(NavigateToErrorFragment(accountStateResult.error.dialogContent))
                    showLoading()
                    return
                }
            }

            val settings = when (settingsResult) {
                is Success -> settingsResult.value
                is Failure -> {
                    if (logErrors) Logger.logError(settingsResult.error)
                    navigate(NavigateToErrorFragment(settingsResult.error.dialogContent))
                    showLoading()
                    return
                }
            }

            val ebtAccount = when (ebtAccountResult) {
                is Success -> ebtAccountResult.value
                is Failure -> {
                    if (logErrors) Logger.logError(ebtAccountResult.error)
                    navigate(NavigateToErrorFragment(ebtAccountResult.error.dialogContent))
                    showLoading()
                    return
                }
            }

            val organization = when (organizationResult) {
                is Success -> organizationResult.value
                is Failure -> {
                    if (logErrors) Logger.logError(organizationResult.error)
                    navigate(NavigateToErrorFragment(organizationResult.error.dialogContent))
                    showLoading()
                    return
                }
            }

            // Repacks the unwrapped values so that they destructure under the loaded names.
            val walletData = WalletLoads(accountState, settings, ebtAccount, organization)
            val (loadedAccountState, loadedSettings, loadedEbtAccount, loadedOrganization) = walletData
            dispatch {
                // accountState is stored only when it is a ParcelableModel, otherwise as null.
                // showCreditAdvanceEntryPoint is true only when the organization id is in the
                // brand's supportedIds, and this needs accountProvider to be an AppThemeProvider.
                copy(
                    accountState = loadedAccountState as? ParcelableModel,
                    orgHasAutoEmail = loadedSettings.directDepositFormAutoEmail,
                    requireCardOrder = loadedSettings.isCardOrderingRequired,
                    allowMinorAccounts = loadedSettings.allowMinorAccounts,
                    isEwaEnabledForPaycard = loadedSettings.isEwaEnabledForPaycard,
                    isEwaEnabledForMinor = loadedSettings.isEwaEnabledForMinor,
                    paycardMode = loadedSettings.paycardMode,
                    ebtCardAccount = loadedEbtAccount,
                    orgName = loadedOrganization.name,
                    showCreditAdvanceEntryPoint = loadedOrganization.id in (accountProvider as AppThemeProvider).supportedIds,
                )
            }

            // Settings are stored before routing, so handleAccountStatus and handleKycStatus read
            // the requireCardOrder and paycardMode values just loaded.
            when (loadedAccountState) {
                is AccountState.HasAccount -> {
                    // The card account is stored before the routing checks, which lets a deep link
                    // replayed below find it.
                    dispatch { copy(cardAccount = loadedAccountState.cardAccount) }

                    val cardAccount = loadedAccountState.cardAccount
                    val closedByUser = cardAccount.walletState == ClosureState.CLOSED &&
                        cardAccount.reasonCode == ClosureReason.USER_REQUESTED
                    // An account closed at the user's request goes to wallet main with an empty
                    // list. An account closed for another reason falls through: with a status
                    // other than "ACTIVE" and no active card it shows the status message, and when
                    // statusMessage is null nothing is shown.
                    if (closedByUser) {
                        navigate(NavigateToWalletMainFragment(WalletMainInput(loadedAccountState.cardAccount, emptyList())))
                        showLoading()
                    } else if (cardAccount.status != "ACTIVE" && cardAccount.findActiveCard() == null) {
                        cardAccount.statusMessage?.let { showStatusMessage(it) }
                    } else {
                        // handleAccountStatus reads the state again, and the card account is
                        // already stored in it.
                        handleAccountStatus()
                    }
                }

                is AccountState.NoAccount -> handleKycStatus(loadedAccountState.kycStatus)
            }

            // A deep link that arrived while loading is handled once the wallet is ready.
            val pendingDeepLink = currentState().pendingDeepLinkSubAction
            // The replay goes through sendEvent with shouldPopBackStack false, so it runs in its
            // own coroutine; handleDeepLink routes it only if cardAccount is set when it runs, and
            // stores it again otherwise, as in the NoAccount case.
            if (pendingDeepLink != null) {
                sendEvent(HandleDeepLink(pendingDeepLink, false))
                dispatch { copy(pendingDeepLinkSubAction = null) }
            }
            Either.success(walletData)
        } catch (e: Exception) {
            // Any thrown exception during the load ends in the error fragment with response code
            // 905.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            if (logErrors) Logger.logError(e)
            navigate(NavigateToErrorFragment(dialogContent))
            showLoading()
            Either.failure(error)
        }
    }

    /**
     * Until wallet main has been shown once, every refresh is a full refreshWalletState. After
     * that, only the default card account and the organization settings are reloaded, and
     * fetchCardSafely routes again.
     */
    internal suspend fun refreshAccountState(refreshState: RefreshState) {
        // Until the wallet main screen has been shown once, a refresh loads the wallet from the
        // start (an account opened meanwhile, by the wallet onboarding say, then shows).
        if (currentState().hasShownWalletMain.not()) return refreshWalletState()

        // When both flags are true, the full-screen loader wins.
        if (refreshState.showFullScreenLoader) {
            showFullScreenLoader()
        } else if (refreshState.showOverlayLoader) {
            showLoadingWithOverlay()
        }

        val id = accountStore.getLocationId()

        try {
            // Both requests run in parallel; a thrown exception in either cancels the other and
            // lands in the catch block.
            val (accountResult, orgResult) = coroutineScope {
                // Load both requests in parallel
                val accountDeferred = async {
                    accountRepository.getDefaultCardAccount()
                }
                val orgDeferred = async { payRepository.fetchOrganizationSettings(id) }

                Pair(accountDeferred.await(), orgDeferred.await())
            }
            // The settings result is checked only after the account succeeded; when the account
            // fails, a settings failure is neither logged nor shown.
            when (accountResult) {
                is Success -> {
                    when (orgResult) {
                        is Success -> {
                            // Success values are cast to CardAccount, so a different type throws
                            // ClassCastException, which the catch block turns into the 905 error.
                            val account = accountResult.value as CardAccount
                            val orgSettings = orgResult.value
                            val parallelInfo = NTuple2(account, orgSettings)
                            // updateAccountInfo replaces the account and the settings flags but
                            // leaves ebtCardAccount, orgName and showCreditAdvanceEntryPoint as
                            // the last full load set them.
                            updateState { updateAccountInfo(account, orgSettings) }
                            // fetchCardSafely checks the auth state and then routes through
                            // handleAccountStatus, except when the auth state is false.
                            fetchCardSafely()
                            Either.success(parallelInfo)
                        }

                        is Failure -> {
                            val errorInfo = orgResult.error
                            ErrorLogger.logError(errorInfo)
                            emitViewAction(
                                NavigateToErrorFragment(
                                    errorInfo.dialogContent
                                )
                            )
                            showLoading()
                        }
                    }
                }

                is Failure -> {
                    val errorInfo = accountResult.error
                    ErrorLogger.logError(errorInfo)
                    emitViewAction(NavigateToErrorFragment(errorInfo.dialogContent))
                    showLoading()
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(responseCode = 905)
            val exception = UnknownError(e, 905, dialogContent)
            ErrorLogger.logException(e)
            emitViewAction(
                NavigateToErrorFragment(
                    dialogContent
                )
            )
            showLoading()
            Either.failure(exception)
        }
    }

    /** Routes by the loaded account: the inactive page, the wallet main screen or nothing. */
    private suspend fun routeAccountState() = handleAccountStatus()

    /**
     * Shows the inactive account page when card ordering is required, no physical card other than
     * a terminated one exists, the physical-order requirement is not waived, and the account is
     * neither pending closure nor closed; otherwise it opens wallet main. The overlay is hidden on
     * every path.
     */
    private suspend fun handleAccountStatus() {
        val state = currentState()
        val cardAccount = state.cardAccount
        // A terminated physical card counts as none. With a null card account this is false, so a
        // null account never shows the inactive page.
        val hasNoPhysicalCards =
            cardAccount != null && cardAccount.cards.none {
                it.isPhysical && it.cardState != CardState.TERMINATED
            }

        val closureStateOrCancellationPending =
            cardAccount != null && (cardAccount.isPendingClosure() || cardAccount.walletState == ClosureState.CLOSED)

        // Example: requireCardOrder true, only virtual cards, doNotRequirePhysicalCardOrder false
        // and the account open, so this is true and the inactive page shows.
        val shouldShowWalletPageAsInactivePI =
            state.requireCardOrder && hasNoPhysicalCards && state.doNotRequirePhysicalCardOrder.not() && closureStateOrCancellationPending.not()

        if (shouldShowWalletPageAsInactivePI) {
            val billingAddress = cardAccount?.billingAddress
            // With no billing address nothing navigates, and only the overlay is hidden.
            if (billingAddress != null) {
                emitViewAction(
                    NavigateToAccountActive(
                        AccountStatusViewState.Active(
                            imageRes = R.drawable.ic_drawable_artwork_48,
                            viewHeaderRes = StringOrResValue.ResValue(R.string.title_account_status),
                            subtitle1StringOrRes = StringOrResValue.ResValue(R.string.bc_app_name),
                            subtitle2StringOrRes = null,
                            isSubtitle2Bold = true,
                            buttonRes = StringOrResValue.ResValue(R.string.wallet_custom_text_title_pending_purchase_shipping_address_label),
                            address = billingAddress,
                            showClose = false
                        )
                    )
                )
            }
        } else if (cardAccount != null) {
            // Wallet main opens with an empty second list for any other loaded account; a null
            // account opens nothing.
            emitViewAction(NavigateToWalletMainFragment(WalletMainInput(cardAccount, emptyList())))
        }

        showLoading()
    }

    /**
     * Routes a user who has no account by KYC upgrade status. SavedStateHolder is the import alias
     * of state.ErrorStatus, ProcessingStatus of AdditionalDocumentationStatus, ApprovedStatus of
     * CompletedStatus and RejectedStatus of NotEligibleStatus.
     */
    private suspend fun handleKycStatus(
        kycStatus: KycStatus
    ) {
        // With no minimum age given, 18 is used; both the plain age and the age followed by its
        // ordinal suffix are built from the same number.
        val minimumAge = kycStatus.minimumAge ?: 18
        when (kycStatus.upgradeStatus()) {
            is EligibleStatus, is ApprovedStatus, is RejectedStatus -> {
                showCardLanding()
            }

            is ProcessingStatus -> {
                // A page-view event is tracked only for the processing status.
                analytics.trackEvent("onboardingV2:kyc|delayed:pageview")
                emitViewAction(
                    NavigateToKycStatusFragment(
                        KycStatusViewState.StillProcessing()
                    )
                )
            }

            is InReviewStatus -> {
                emitViewAction(
                    NavigateToKycStatusFragment(
                        KycStatusViewState.NeedsReview()
                    )
                )
            }

            is UnderAgeStatus -> {
                emitViewAction(
                    NavigateToKycStatusFragment(
                        KycStatusViewState.UnderAge(
                            minAge = "$minimumAge",
                            minAgeWithSuffix = minimumAge.toString() + OrdinalFormatter.ordinalSuffix(
                                minimumAge
                            )
                        )
                    )
                )
            }

            is SavedStateHolder -> {
                // In paycard mode V2 an error status goes to the card landing instead of the
                // failure screen; paycardMode is the value the last full load stored.
                when (currentState().paycardMode == PaycardMode.V2) {
                    true -> showCardLanding()
                    false -> emitViewAction(
                        NavigateToKycStatusFragment(
                            KycStatusViewState.Failed(reason = kycStatus.message)
                        )
                    )
                }
            }
        }
        // This runs after every branch; the card-landing branches also emit it inside
        // showCardLanding, so it is emitted twice there.
        showLoading()
    }

    /**
     * A limit of zero or less shows the limit reason in a dialog instead of the withdraw flow; for
     * example, a bank transfer limit of 0 shows the dialog. forAddBank is always false here.
     */
    private suspend fun navigateToWithdraw(
        transferTypes: TransferTypes,
        cardAccount: CardAccount,
        transferType: TransferType
    ) {
        if (transferTypes.infoFor(transferType).limit <= 0) {
            emitViewAction(
                ShowErrorDialog(
                    DialogContent.Error(
                        title = StringOrResValue.ResValue(R.string.wallet_withdraw_unavailable_title),
                        message = StringOrResValue.StringValue(value = transferTypes.infoFor(transferType).limitReason)
                    )
                )
            )
        } else {
            emitViewAction(
                NavigateToWithdraw(
                    WithdrawCoordinatorInput(
                        cardAccount = cardAccount,
                        balance = cardAccount.getAvailableBalance(),
                        forAddBank = false,
                        cardTransferType = transferType,
                        transferTypes = transferTypes
                    )
                )
            )
        }
    }



    /**
     * Loads state; with no card account it asks for a refresh. An instant card not reached from
     * the warning dialog goes to instant activation; otherwise the standard activation opens with
     * the chosen card's id and name.
     */
    internal suspend fun activateCard(activateActionStandardCard: ActivateStandardCard) {
        val stateHolder = loadState()
        val cardAccount = stateHolder.cardAccount
            ?: run {
                sendEvent(RefreshState())
                return
            }

        val cardToActivate = cardAccount.findUsableCard()
        // This uses app.wallet.CardType, not the app.parcel8.CardType imported at the top; a null
        // card or product string is passed to fromValue as it stands.
        if (app.wallet.CardType.fromValue(cardToActivate?.cardProductString) == app.wallet.CardType.INSTANT && !activateActionStandardCard.fromDialog) {
            navigate(
                NavigateToCardActivation(
                    CardActivationType.Instant(InstantCardFlowType.AttachToAccount())
                )
            )
            return
        }

        // The delivery estimate is loaded only when there is no barcode and the brand is one
        // BrandCardType value; the overlay is shown during the call and hidden after it.
        val estimatedDeliveryDate = if (activateActionStandardCard.barcode == null &&
            (accountProvider as AppThemeProvider).brand == BrandCardType.UberProCard
        ) {
            showError()
            val estDate = accountSource.estimateDeliveryDate(cardAccount)
            showLoading()
            estDate
        } else null

        // The card to activate: the account's unactivated physical card, else the usable one.
        val physicalCard = cardAccount.cards.find { it.isPhysical && it.cardState == CardState.UNACTIVATED } ?: cardToActivate
        // isExpedited is true only when an estimate was returned. isPrimary is true when the
        // account has no active virtual card. The token and name fall back to empty strings when
        // no card is found.
        navigate(
            NavigateToCardActivation(
                CardActivationType.Standard(
                    token = physicalCard?.id.orEmpty(),
                    isPrimary = !cardAccount.hasActiveVirtualCard(),
                    cardholderName = physicalCard?.name.orEmpty(),
                    isExpedited = estimatedDeliveryDate != null
                )
            )
        )
    }

    /**
     * With a usable card it moves on to the KYC check; otherwise it shows an activation dialog
     * whose message depends on whether an unactivated physical card exists, so a null account gets
     * the in-shop message.
     */
    internal suspend fun checkCardActivation() {
        val cardAccount = loadState().cardAccount

        if (cardAccount?.findUsableCard() != null) {
            checkKycStatus()
        } else {
            val message = if (cardAccount?.cards?.any {
                    it.isPhysical && it.cardState == CardState.UNACTIVATED
                } == true) {
                ACTIVATION_REQUIRED_MESSAGE
            } else {
                IN_SHOP_ACTIVATION_MESSAGE
            }

            navigate(
                ShowErrorDialog(
                    DialogContent.Error(
                        title = StringOrResValue.ResValue(ACTIVATION_REQUIRED_TITLE),
                        message = StringOrResValue.ResValue(message)
                    )
                )
            )
        }
    }

    /**
     * Routing continues unless the auth state is loaded as false, in which case the back stack is
     * popped and the overlay hidden; a failure or thrown exception is logged and routes anyway.
     */
    private suspend fun fetchCardSafely() {
        try {
            when (val response = authHandler.fetchAuthState()) {
                is Success -> when {
                    response.value -> routeAccountState()
                    else -> {
                        navigate(PopBackStackEffect)
                        showLoading()
                    }
                }

                is Failure -> {
                    Logger.ErrorLogger.addValue(response.error)
                    routeAccountState()
                }
            }
        } catch (exception: Exception) {
            val unknownError = UnknownError(
                error = exception,
                responseCode = STALE_ACCESS_TOKEN_ERROR_CODE,
                dialogContent = DialogContent.Error(responseCode = STALE_ACCESS_TOKEN_ERROR_CODE)
            )
            Logger.ErrorLogger.log(exception)
            routeAccountState()
            Either.failure(unknownError)
        }
    }

    // Check KYC status
    internal suspend fun checkKycStatus() {
        // Shows the overlay while the KYC status loads; handleKycStatus hides it on success, and
        // the failure and catch paths hide it themselves.
        showError()
        try {
            when (val result = getAccountState.getKycStatus()) {
                is Success -> handleKycStatus(result.value as KycStatus)

                is Failure -> {
                    Logger.ErrorLogger.addValue(result.error)
                    navigate(NavigateToErrorFragment(result.error.dialogContent))
                    showLoading()
                }
            }
        } catch (exception: Exception) {
            val errorDialog = DialogContent.Error(responseCode = STALE_ACCESS_TOKEN_ERROR_CODE)
            val unknownError = UnknownError(
                error = exception,
                responseCode = STALE_ACCESS_TOKEN_ERROR_CODE,
                dialogContent = errorDialog
            )
            Logger.ErrorLogger.log(exception)
            navigate(NavigateToErrorFragment(errorDialog))
            showLoading()
            Either.failure(unknownError)
        }
    }



    /**
     * Returns silently, before any loader shows, when there is no card account or usable card.
     */
    internal suspend fun loadCardControls() {
        val coordinatorState = loadCoordinatorState()

        val cardAccount = coordinatorState.cardAccount ?: return
        val card = cardAccount.findUsableCard() ?: return

        showLoadingWithError()

        try {
            // cardRepository holds the Marqeta repository (first) and the phone-wallet lookup (second).
            val result = (cardRepository.first as app.repository.MarqetaRepository)
                .walletMarqetaManager.fetchClientAccessToken(card.id)
            // Only a successful token result leads to the wallet lookup and the card-controls
            // sheet.
            when (result) {
                is Success -> {
                    val walletInformation = cardTokenizer.getAllDigitalWalletInformation(card.id)
                    // eligible is null when the phone wallet state is not GoogleWalletAvailable,
                    // so both flags passed below are false in that case; an eligible card gives
                    // true and false, and an ineligible one gives false and true.
                    val eligible = (walletInformation.googleWalletState as? GoogleWalletAvailable)?.isEligibleForProvisionInGoogleWallet
                    navigate(
                        NavigateToCardControls(
                            CardControlsBottomSheetInput(
                                cardAccount,
                                result.value.value,
                                walletInformation.allowedToProvisionInWallet,
                                eligible == true,
                                eligible == false,
                            ),
                        )
                    )
                    showLoading()
                }
                is Failure -> {
                    Logger.logError(result.error)
                    // Failures here are sent as a ShowErrorDialog event rather than through
                    // navigate.
                    sendEvent(ShowErrorDialog(dialogContent = result.error.dialogContent))
                    showLoading()
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(responseCode = 905)
            val error = ExceptionError(e, 905, dialogContent)
            Logger.d(e)
            sendEvent(ShowErrorDialog(dialogContent = dialogContent))
            showLoading()
            Either.failure(error)
        }
    }


    /**
     * Emits the overlay-hidden state first, then returns silently when there is no card account or
     * no current balance; only after those checks does the overlay show for the parallel loads.
     */
    suspend fun loadAddFundsState() {
        showLoading()
        val holder = getState()
        val cardAccount = holder.cardAccount ?: return
        val currentBalance = cardAccount.currentBalance ?: return
        // The flag is read once, so the EBT request and the Standard and Minor inputs below agree
        // on it.
        val isValsaVexEnabled = eventLogger.isValsaVexEnabled()
        showLoadingWithOverlay()
        try {
            // payout limits and the EBT card account are fetched in parallel
            val (payoutLimitsResult, ebtCardAccountResult) = coroutineScope {
                val payoutLimits = async { LoadPayoutLimits(payoutContext).load() }
                // The EBT card account is asked for only when EBT cash is on.
                val ebtCardAccountRequest = async {
                    if (isValsaVexEnabled) valsaVexRepository.valsaVexManager.getCardAccount() else Success(null)
                }
                payoutLimits.await() to ebtCardAccountRequest.await()
            }
            // The payout-limit failure is checked first; the EBT failure is checked only when
            // payout limits succeeded. Either one hides the overlay and shows its own error
            // dialog.
            val (payoutLimitsNetwork, ebtCardAccount) = when (payoutLimitsResult) {
                is Success -> when (ebtCardAccountResult) {
                    is Success -> payoutLimitsResult.value to ebtCardAccountResult.value
                    is Failure -> {
                        Logger.logError(ebtCardAccountResult.error)
                        showLoading()
                        sendEffect(
                            ShowErrorDialog(
                                ebtCardAccountResult.error.dialogContent))
                        return
                    }
                }
                is Failure -> {
                    Logger.logError(payoutLimitsResult.error)
                    showLoading()
                    sendEffect(
                        ShowErrorDialog(
                            payoutLimitsResult.error.dialogContent))
                    return
                }
            }
            val hasEwaFeature = accountStore.hasEwa()
            // The EBT account is stored, possibly as null, so maybeStartValsaVex can pass it on
            // later.
            updateState { copy(ebtCardAccount = ebtCardAccount) }
            // The sheet input is chosen by account type; only the Minor and Standard inputs carry
            // a brand check, and only Standard carries EBT row values, restriction and the
            // organization name.
            val input: AddFundsBottomSheetInput = when (cardAccount.walletAccountType) {
                AccountKind.PAYCARD -> {
                    AddFundsBottomSheetInput.Paycard(
                        payoutLimitsNetwork, hasEwaFeature, currentBalance,
                        holder.isEwaEnabledForPaycard)
                }
                AccountKind.MINOR -> {
                    AddFundsBottomSheetInput.Minor(
                        payoutLimitsNetwork, hasEwaFeature, currentBalance,
                        holder.isEwaEnabledForMinor, (brand as AppThemeProvider).brand != BrandCardType.UberProCard, isValsaVexEnabled)
                }
                AccountKind.STANDARD -> {
                    // The EBT row values are passed only when EBT cash is on; they hold whether an
                    // EBT account exists and its remaining transfers, 0 when unknown. The
                    // organization name defaults to an empty string.
                    AddFundsBottomSheetInput.Standard(
                        payoutLimitsNetwork, hasEwaFeature, currentBalance,
                        (brand as AppThemeProvider).brand != BrandCardType.UberProCard,
                        AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues(ebtCardAccount != null, ebtCardAccount?.transfersUsage?.remaining ?: 0)
                                .takeIf { isValsaVexEnabled },
                        cardAccount.isRestricted,
                        getState().orgName ?: "")
                }
            }
            showLoading()
            sendEffect(NavigateToAddFundsBottomSheet(input))
        } catch (e: Exception) {
            val error = UnknownError(
                e,
                responseCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905))
            Logger.d(e)
            showLoading()
            sendEffect(
                ShowErrorDialog(
                    error.dialogContent))
        }
    }

  /**
   * Loads the transfer types and the withdrawal info in parallel, then opens the move-funds
   * bottom sheet for the card account's type, or shows an error dialog on failure.
   */
  internal suspend fun runMoveFunds() {
    // Shows the overlay, loads state, then loads transfer types and withdrawal info in parallel;
    // the result is a move-funds sheet matching the account type, or an error dialog.
    showLoadingWithError()
    val accountState = loadAccountState()
    try {
      val (transferTypesResult, withdrawalInfoResult) = coroutineScope { parallelLoadAndFecth() }
      // A failure in either load hides the overlay, shows that error's dialog and ends the run
      // before anything is stored.
      val transferTypes = when (transferTypesResult) {
        is Success -> transferTypesResult.value as TransferTypes
        is Failure -> {
          Timber.logError(transferTypesResult.error)
          showLoading()
          dispatch(ShowErrorDialog(transferTypesResult.error.dialogContent))
          return
        }
      }
      val withdrawalInfo = when (withdrawalInfoResult) {
        is Success -> withdrawalInfoResult.value
        is Failure -> {
          Timber.logError(withdrawalInfoResult.error)
          showLoading()
          dispatch(ShowErrorDialog(withdrawalInfoResult.error.dialogContent))
          return
        }
      }
      val results = NTuple2(transferTypes, withdrawalInfo)
      // The transfer types are stored here, before the account check, so handleMoveFundsOutput can
      // use them when the sheet returns a choice.
      updateState { copy(transferTypes = transferTypes) }
      // Over-the-counter withdrawal is enabled only with at least one withdrawal left; for
      // example, 0 remaining disables it while 0 and the reset time are still passed to the sheet.
      val isWithdrawalEnabled = withdrawalInfo.withdrawalsRemaining > 0
      val cardAccount = accountState.cardAccount ?: run {
        sendEvent(RefreshState())
        return
      }
      val accountKind = cardAccount.walletAccountType
      // The when yields the navigation action, which dispatch sends as an action.
      when (accountKind) {
        AccountKind.PAYCARD -> NavigateToMoveFundsBottomSheet(
          MoveFundsBottomSheetInput.Paycard(
            isAccountPartiallyClosed = cardAccount.isPendingClosure(),
            otcWithdrawalEnabled = isWithdrawalEnabled,
            withdrawalsRemaining = withdrawalInfo.withdrawalsRemaining,
            withdrawalResetTime = withdrawalInfo.nextReset
          )
        )
        // The bank transfer's speed and both transfer limits come from the loaded transfer types.
        AccountKind.MINOR -> NavigateToMoveFundsBottomSheet(
          MoveFundsBottomSheetInput.Minor(
            achSpeed = transferTypes.speedFor(TransferType.DISBURSE_BANK_TRANSFER),
            achLimit = app.text3.CurrencyFormat.formatCents(transferTypes.infoFor(TransferType.DISBURSE_BANK_TRANSFER).limit),
            debitLimit = app.text3.CurrencyFormat.formatCents(transferTypes.infoFor(TransferType.DISBURSE_CARD_TRANSFER).limit),
            isAccountPartiallyClosed = cardAccount.isPendingClosure(),
            otcWithdrawalEnabled = isWithdrawalEnabled,
            withdrawalsRemaining = withdrawalInfo.withdrawalsRemaining,
            withdrawalResetTime = withdrawalInfo.nextReset
          )
        )
        // Bill pay is always enabled for standard accounts, and orgName is read from a fresh
        // loadState.
        AccountKind.STANDARD -> NavigateToMoveFundsBottomSheet(
          MoveFundsBottomSheetInput.Standard(
            achSpeed = transferTypes.speedFor(TransferType.DISBURSE_BANK_TRANSFER),
            achLimit = app.text3.CurrencyFormat.formatCents(transferTypes.infoFor(TransferType.DISBURSE_BANK_TRANSFER).limit),
            debitLimit = app.text3.CurrencyFormat.formatCents(transferTypes.infoFor(TransferType.DISBURSE_CARD_TRANSFER).limit),
            isAccountPartiallyClosed = cardAccount.isPendingClosure(),
            billPayEnabled = true,
            otcWithdrawalEnabled = isWithdrawalEnabled,
            withdrawalsRemaining = withdrawalInfo.withdrawalsRemaining,
            withdrawalResetTime = withdrawalInfo.nextReset,
            isRestricted = cardAccount.isRestricted,
            orgName = loadAccountState().orgName ?: ""
          )
        )
      }.let { dispatch(it) }
      showLoading()
      Either.success(results)
    } catch (e: Exception) {
      val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
      Timber.d(e)
      showLoading()
      dispatch(ShowErrorDialog(error.dialogContent))
      Either.failure(error)
    }
  }



    /**
     * Reloads state; with no card account it asks for a refresh. Otherwise it fetches the transfer
     * types fresh from the repository rather than using the stored ones, and checks only the bank
     * transfer limit.
     */
    internal suspend fun handleWithdraw(isBusiness: Boolean) {
        showLoadingWithError()
        val cardAccount = refreshState().cardAccount
        if (cardAccount == null) {
            sendEvent(RefreshState())
            return
        }
        try {
            when (val result = accountRepository.walletAccountManager.getTransferTypes()) {
                is Success -> {
                    val transferTypes = result.value as TransferTypes
                    val transferType = TransferType.DISBURSE_BANK_TRANSFER
                    // No ACH transfer left: show the limit message instead of the withdraw flow
                    if (transferTypes.infoFor(transferType).limit <= 0) {
                        handleAction(
                            ShowErrorDialog(
                                DialogContent.Error(
                                    StringOrResValue.ResValue(2131952633),
                                    StringOrResValue.StringValue(transferTypes.infoFor(transferType).limitReason),
                                )
                            )
                        )
                    } else {
                        // isBusiness fills the third positional parameter, which
                        // navigateToWithdraw passes as forAddBank.
                        handleAction(
                            NavigateToWithdraw(
                                WithdrawCoordinatorInput(
                                    cardAccount,
                                    cardAccount.getAvailableBalance(),
                                    isBusiness,
                                    transferType,
                                    transferTypes,
                                )
                            )
                        )
                    }
                    showLoading()
                }

                is Failure -> {
                    Timber.logError(result.error)
                    showLoading()
                    handleAction(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Timber.d(e)
            showLoading()
            handleAction(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Acts only on Continue with an Active status that has an address; any other Continue status
     * returns silently, and any other output, null included, is treated as unexpected.
     */
    internal suspend fun startTorteZo(accountStatus: AccountStatusOutput?) {
        when (accountStatus) {
            is AccountStatusOutput.Continue -> {
                val address = when (val status = accountStatus.accountStatus) {
                    is AccountStatusViewState.Active -> status.address ?: return
                    else -> return
                }
                // isBusiness is false when no card account is loaded.
                TorteZoCoordinatorInput(
                    flowType = TorteZoFlowType.UpgradeToPersonalizedCardFromDigitalCard(
                        billingAddress = address,
                        forSignUp = false
                    ),
                    isBusiness = refreshState().cardAccount?.isBusinessCard() ?: false
                ).let {
                    handleAction(NavigateToTorteZoCoordinator(it))
                }
            }

            else -> {
                handleUnexpectedOutput()
            }
        }
    }

    /**
     * Locks or unlocks the usable card from an activity card, then refreshes the wallet behind the
     * overlay loader; [CardLockStateAction.lockState] is the lock the card has now, so it is flipped.
     */
    internal suspend fun updateCardLock(action: CardLockStateAction) {
        // Returns silently when there is no usable card. On success the wallet refreshes behind
        // the overlay loader; on failure the error's own dialog shows.
        val card = currentState().cardAccount?.findUsableCard() ?: return
        when (val result = walletAccountRepository.updateCardLock(card.id, !action.lockState)) {
            is Success -> sendEvent(RefreshState(false, true))
            is Failure -> navigate(ShowErrorDialog(result.error.dialogContent))
        }
    }

    /**
     * Logs the exception and asks for a refresh with RefreshState's default arguments.
     */
    internal fun handleUnexpectedOutput() {
        Timber.d(IllegalStateException("Unexpected output"))
        sendEvent(RefreshState())
    }

    /**
     * The email wins over the phone: only the chosen contact is stored, and the button text is
     * null when the message has neither. Earlier stored support values are not cleared; for
     * example, a message with both stores the email and uses the email button text.
     */
    private suspend fun showStatusMessage(statusMessage: StatusMessage) {
        val buttonTextRes: Int? = if (statusMessage.contactEmail != null) {
            updateState { copy(supportEmail = statusMessage.contactEmail) }
            R.string.account_issue_email
        } else {
            statusMessage.contactPhoneNumber?.let {
                updateState { copy(supportPhone = statusMessage.contactPhoneNumber) }
                R.string.account_issue_call
            }
        }
        handleAction(NavigateToAccountLocked(statusMessage, buttonTextRes))
        showLoading()
    }

    /**
     * The order landing gets the allowMinorAccounts value from a fresh state load and the EWA flag
     * from the store; the overlay is hidden afterwards.
     */
    private suspend fun showCardLanding() {
        val orderPlacementAllowed = refreshState().allowMinorAccounts
        val ewaModuleAvailable = accountStore.hasEwa()
        val cardLandingInput = CardLandingInput.Order(
            allowMinorAccounts = orderPlacementAllowed,
            hasEwaTab = ewaModuleAvailable,
        )
        handleAction(NavigateToCardLandingEvent(cardLandingInput))
        showLoading()
    }

    /**
     * Opens EBT cash only when the flag is on and the account is standard; otherwise it does
     * nothing. ebtCardAccount is whatever the last full load or add-funds load stored, and may be
     * null.
     */
    private suspend fun maybeStartValsaVex() {
        val state = refreshState()
        if (remoteConfigManager.isValsaVexEnabled() && state.cardAccount?.walletAccountType == AccountKind.STANDARD) {
            ValsaVexCoordinatorInput(
                isAddCardFlow = false,
                ebtCardAccount = state.ebtCardAccount
            ).also { handleAction(NavigateToValsaVex(it)) }
        }
    }

    /** The full-screen loader: the content is hidden behind the overlay. */
    private suspend fun showFullScreenLoader() {
        // Content hidden, overlay shown.
        _viewState.emit(
            CoordinatorViewState(
                isContentVisible = false,
                isOverlayVisible = true,
            )
        )
    }

    /** The overlay loader above the content. */
    private suspend fun showLoadingWithOverlay() {
        // Content and overlay both shown; showError and showLoadingWithError emit exactly the same
        // state.
        _viewState.emit(
            CoordinatorViewState(
                isContentVisible = true,
                isOverlayVisible = true,
            )
        )
    }

    /**
     * Content shown, overlay hidden: the state most flows emit when they finish, which removes any
     * loader.
     */
    private suspend fun showLoading() {
        _viewState.emit(
            CoordinatorViewState(
                isContentVisible = true,
                isOverlayVisible = false,
            )
        )
    }

    /**
     * Same content and overlay values as showLoadingWithOverlay.
     */
    private suspend fun showError() {
        _viewState.emit(
            CoordinatorViewState(
                isContentVisible = true,
                isOverlayVisible = true,
            )
        )
    }

    /**
     * Same content and overlay values as showLoadingWithOverlay.
     */
    private suspend fun showLoadingWithError() {
        _viewState.emit(
            CoordinatorViewState(
                isContentVisible = true,
                isOverlayVisible = true,
            )
        )
    }

    /**
     * The credit-advance entry point starts hidden; it is decided from whether the organization id
     * is in the supported list once the organization is loaded (refreshWalletState).
     */
    override fun createInitialState() = WalletCoordinatorStateHolder()

    /**
     * Ignores the state holder and always returns a default CoordinatorViewState; loader changes
     * reach the screen only through the _viewState emits above.
     */
    override fun toViewState(state: WalletCoordinatorStateHolder): ViewState = CoordinatorViewState()

    /**
     * Launches handleWithdraw with loading as its isBusiness argument, so the value ends up as
     * forAddBank in the withdraw input.
     */
    fun setBusy(loading: Boolean) {
        viewModelScope.launch(dispatcher) {
            handleWithdraw(loading)
        }
    }

    /**
     * Each event runs in its own coroutine in viewModelScope on the injected dispatcher, so events
     * sent back to back may overlap, and all of them are cancelled when the view model's scope
     * ends.
     */
    internal fun sendEvent(event: WalletCoordinatorState) {
        viewModelScope.launch(dispatcher) {
            handleAction(event)
        }
    }
}

/** The four wallet loads of [WalletCoordinator.refreshWalletState], typed, in load order. */
private data class WalletLoads<A, B, C, D>(val accountState: A, val settings: B, val ebtAccount: C, val organization: D)

/** A card account whose card waits to be activated (its usable card is still UNACTIVATED). */
private fun CardAccount.isPendingActivation(): Boolean = findUsableCard()?.cardState == CardState.UNACTIVATED

/** The state with a freshly loaded card account and its organization's settings. */
private fun WalletCoordinatorStateHolder.updateAccountInfo(
    account: CardAccount,
    settings: com.alleria.models.api.ewa.OrganizationSettings,
): WalletCoordinatorStateHolder = copy(
    cardAccount = account,
    orgHasAutoEmail = settings.directDepositFormAutoEmail,
    requireCardOrder = settings.isCardOrderingRequired,
    allowMinorAccounts = settings.allowMinorAccounts,
    isEwaEnabledForPaycard = settings.isEwaEnabledForPaycard,
    isEwaEnabledForMinor = settings.isEwaEnabledForMinor,
    paycardMode = settings.paycardMode,
)
