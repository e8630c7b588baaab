package app.cardactivation.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.logging.Logger
import app.models.ErrorInfo
import app.mvi.BaseViewModel
import app.repository.LocationPreferencesStore
import app.repository.PayoutService
import app.repository.WalletAccountRepository
import app.wallet.instantcard.InstantCardRepository
import app.wallet3.UnauthenticatedWalletRepository
import cardactivation.BackLabelClicked
import cardactivation.BarcodeScanCancelled
import cardactivation.CardActivated
import cardactivation.CardActivationAction
import cardactivation.CardNumberScanned
import cardactivation.CardOrderSelected
import cardactivation.CloseConfettiScreen
import cardactivation.ConfettiScreenNextClicked
import cardactivation.DepositInformationEntered
import cardactivation.DismissClicked
import cardactivation.EnteredCardActivationFlow
import cardactivation.InstantCardNameEntered
import cardactivation.InstantCardNumberEntered
import cardactivation.ManualNumberEntryRequested
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.models.api.wallet.UnclaimedUser
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.card.impl.R
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorInput
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorStateHolder
import config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The card activation flow. A standard card is identified by scanning it and activated by setting
 * its PIN; an instant card is scanned (or its name and last four digits typed in) and then either
 * attached to the account (AttachToAccount) or looked up (LookUpAccount, the caller continues with
 * the result). Each step's screen reports back through the activity, which submits it here.
 */
class CardActivationCoordinatorViewModel internal constructor(
    override val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val appConfiguration: AppConfiguration,
    private val locationRepository: LocationPreferencesStore,
    private val walletAccountRepository: WalletAccountRepository,
    private val instantCardRepository: InstantCardRepository,
    private val unauthenticatedWalletRepository: UnauthenticatedWalletRepository,
    private val payoutService: PayoutService,
) : BaseViewModel<CardActivationCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): CardActivationCoordinatorStateHolder =
        CardActivationCoordinatorStateHolder(
            activationType = (input as CardActivationCoordinatorInput).activationType,
            isCreateAccountFlow = false,
            cardAccount = null,
            currentCard = null,
            nameOnCard = null,
        )

    override fun toViewState(state: CardActivationCoordinatorStateHolder): CoordinatorViewState =
        CoordinatorViewState(isContentVisible = true, isOverlayVisible = false)

    /** Handles one action of the activity. */
    fun submit(action: CardActivationAction) {
        when (action) {
            EnteredCardActivationFlow -> onEnteredFlow()
            is CardNumberScanned -> onCardScanned(action.cardIdentifier)
            ManualNumberEntryRequested -> navigate(ManualEntryRequestedEvent)
            BarcodeScanCancelled -> navigate(BackClickedEvent)
            is InstantCardNameEntered -> {
                updateState { copy(nameOnCard = action.name) }
                navigate(NavigateToInstantCardNumberEntry)
            }
            is InstantCardNumberEntered -> onManualEntry(currentState().nameOnCard.orEmpty(), action.physicalCard)
            is CardOrderSelected -> sendOutput(
                SendOutputAndFinish(CardActivationCoordinatorOutput.ContinueWithCardOrder(action.customizationOption)),
            )
            is CardActivated -> onCardActivated()
            is DepositInformationEntered -> finishFlow(completed = true)
            BackLabelClicked -> navigate(BackClickedEvent)
            DismissClicked -> finishFlow(completed = false)
            ConfettiScreenNextClicked, CloseConfettiScreen -> onConfettiContinueClicked()
        }
    }

    /** Opens the flow's first screen; a second call (the activity recreated) does nothing. */
    private fun onEnteredFlow() {
        if (savedStateHandle.get<Boolean>(FLOW_STARTED_KEY) == true) return
        savedStateHandle[FLOW_STARTED_KEY] = true
        when (val type = currentState().activationType) {
            is CardActivationType.Standard -> navigate(NavigateToBarcodeScanner(scannerInput()))
            is CardActivationType.Instant -> when (val flowType = type.flowType) {
                is InstantCardFlowType.AttachToAccount ->
                    if (flowType.showSelection) navigate(NavigateToCardOrderSelection)
                    else navigate(NavigateToBarcodeScanner(scannerInput()))
                is InstantCardFlowType.CardAlreadyActivated -> {
                    val card = flowType.card
                    if (card != null && !card.pinSet) {
                        updateState { copy(currentCard = card) }
                        navigate(NavigateToSetPin(SetPinInput(card, showCloseDialog = false)))
                    } else {
                        showSuccess()
                    }
                }
                InstantCardFlowType.LookUpAccount -> navigate(NavigateToBarcodeScanner(scannerInput()))
            }
        }
    }

    /** The scanner's input for this flow: instant cards get the instant-card scanner. */
    private fun scannerInput(): BarcodeScannerInput {
        val instant = currentState().activationType is CardActivationType.Instant
        return BarcodeScannerInput(showBack = false, forInstantCard = instant, hideSupportNumber = false)
    }

    private fun onCardScanned(barcode: String) {
        when (val type = currentState().activationType) {
            is CardActivationType.Standard -> activateStandardCard(type)
            is CardActivationType.Instant -> attemptActivation(InstantCardActivationMethod.Camera(barcode))
        }
    }

    private fun onManualEntry(nameOnCard: String, lastFour: String) {
        attemptActivation(InstantCardActivationMethod.ManualEntry(nameOnCard, lastFour))
    }

    /**
     * An instant card: AttachToAccount attaches it to the signed-in account, LookUpAccount finds
     * the account the card was issued to and hands it to the caller.
     */
    fun attemptActivation(method: InstantCardActivationMethod) {
        val type = currentState().activationType as? CardActivationType.Instant ?: return
        when (val flowType = type.flowType) {
            is InstantCardFlowType.AttachToAccount -> activateWithMethod(method, flowType.replace)
            InstantCardFlowType.LookUpAccount -> lookUpCard(method)
            is InstantCardFlowType.CardAlreadyActivated -> showSuccess()
        }
    }

    /** Attaches the instant card identified by [method]; [replace] replaces the account's current card. */
    fun activateWithMethod(method: InstantCardActivationMethod, replace: Boolean) {
        launchWithLoading(method) {
            val result: Either<Card, ErrorInfo> = when (method) {
                is InstantCardActivationMethod.Camera -> io { instantCardRepository.attachCardByBarcode(method.barcode, replace) }
                is InstantCardActivationMethod.ManualEntry ->
                    io { instantCardRepository.attachCard(method.nameOnCard, method.cardLastFour, replace) }
            }
            when (result) {
                is Success -> onCardAttached(result.value)
                is Failure -> showError(result.error, method)
            }
        }
    }

    private fun lookUpCard(method: InstantCardActivationMethod) {
        launchWithLoading(method) {
            val result: Either<UnclaimedUser, ErrorInfo> = when (method) {
                is InstantCardActivationMethod.Camera ->
                    io { unauthenticatedWalletRepository.findUnclaimedUser(nameOnCard = "", last4 = "", barcode = method.barcode) }
                is InstantCardActivationMethod.ManualEntry ->
                    io { unauthenticatedWalletRepository.findUnclaimedUser(method.nameOnCard, method.cardLastFour, barcode = "") }
            }
            when (result) {
                is Success -> sendOutput(
                    SendOutputAndFinish(
                        CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult(
                            InstantCardLookUpResult(result.value.userToken, result.value.organizationId, method),
                        ),
                    ),
                )
                is Failure -> showError(result.error, method)
            }
        }
    }

    /**
     * A standard card is activated by setting its PIN: the scan confirms the card is at hand, then
     * the card named by the activation type (or else the account's first unactivated physical
     * card) goes to the PIN step.
     */
    private fun activateStandardCard(type: CardActivationType.Standard) {
        launchWithLoading(null) {
            when (val result = io { walletAccountRepository.getDefaultCardAccount() }) {
                is Success -> {
                    val cardAccount = result.value as CardAccount
                    val card = cardAccount.cards.find { it.id == type.token }
                        ?: cardAccount.cards.find { it.isPhysical && it.cardState == CardState.UNACTIVATED }
                    updateState { copy(cardAccount = cardAccount, currentCard = card) }
                    if (card == null) {
                        finishFlow(completed = false)
                    } else {
                        navigate(NavigateToSetPin(SetPinInput(card, showCloseDialog = false)))
                    }
                }
                is Failure -> showError(result.error, null)
            }
        }
    }

    private fun onCardAttached(card: Card) {
        updateState { copy(currentCard = card) }
        if (card.pinSet) showSuccess() else navigate(NavigateToSetPin(SetPinInput(card, showCloseDialog = false)))
    }

    private fun onCardActivated() = showSuccess()

    private fun showSuccess() {
        navigate(
            NavigateToConfettiSuccess(
                ConfettiSuccessInput(
                    title = StringOrResValue.ResValue(R.string.card_activation_success_title),
                    message = StringOrResValue.ResValue(R.string.card_activation_success_message),
                    buttonText = StringOrResValue.ResValue(R.string.button_done),
                ),
            ),
        )
    }

    /** After the success screen: a new account goes on to direct deposit, else the flow ends. */
    fun onConfettiContinueClicked() {
        val state = currentState()
        val cardAccount = state.cardAccount
        if (state.isCreateAccountFlow && cardAccount != null) {
            navigate(NavigateToDirectDepositTakeover(cardAccount))
        } else {
            finishFlow(completed = true)
        }
    }

    private fun finishFlow(completed: Boolean) =
        sendOutput(SendOutputAndFinish(CardActivationCoordinatorOutput.Finish(completed)))

    /** Ends the flow with [output]. */
    fun sendOutput(output: SendOutputAndFinish) = navigate(output)

    /** A screen reported an output this flow does not expect: the flow ends unfinished. */
    fun handleUnexpectedOutput() = finishFlow(completed = false)

    private fun showError(error: ErrorInfo, method: InstantCardActivationMethod?) {
        Logger.logError(error)
        val retryInput = if (method == null || method is InstantCardActivationMethod.Camera) scannerInput() else null
        navigate(ShowErrorDialog(error.dialogContent, retryInput))
    }

    /** Runs [block] with the loading overlay shown; its server calls run on the IO dispatcher ([io]). */
    private fun launchWithLoading(method: InstantCardActivationMethod?, block: suspend () -> Unit) {
        viewModelScope.launch {
            updateViewState { copy(isOverlayVisible = true) }
            try {
                block()
            } catch (e: Exception) {
                Logger.logError(e)
                navigate(ShowErrorDialog(app.models.UnknownError(e, 905, com.alleria.androidextensions.api.util.DialogContent.Error(responseCode = 905)).dialogContent, if (method is InstantCardActivationMethod.ManualEntry) null else scannerInput()))
            } finally {
                updateViewState { copy(isOverlayVisible = false) }
            }
        }
    }

    private suspend fun <T> io(call: suspend () -> T): T = withContext(ioDispatcher) { call() }

    private companion object {
        const val FLOW_STARTED_KEY = "card_activation_flow_started"
    }
}
