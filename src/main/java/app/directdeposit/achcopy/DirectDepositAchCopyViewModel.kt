/*
 * Drives the direct deposit account details screen. UI events enter through sendAction, and each
 * one is handled in a coroutine on the injected dispatcher. Screen load fetches the settings for
 * the current location's organization, stores the login and portal data in the state holder, and
 * then builds the display content from that state. After a successful passcode check the account
 * button moves from VIEW to HIDE, which reveals the full formatted account number, and later
 * clicks copy the raw number. Employer clicks either emit an output or open the payroll portal
 * URL.
 */
package app.directdeposit.achcopy

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.networking.api.models.Either
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyInput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyOutput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.LocationPreferencesStore as ScopeMarker
import logging.ErrorLogger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import app.passcode.PasscodeVerificationHandler
import app.repository.PayoutService
import app.theme.ThemeMarker
import app.theme.CardType
import app.mvi.BaseViewModel
import app.wallet4.AccountButtonState

/**
 * Members of PasscodeVerificationHandler are forwarded to the injected passcodeVerificationHandler
 * by interface delegation.
 */
class DirectDepositAchCopyViewModel(
    private val analytics: EventTracker,
    val appConfiguration: ThemeMarker,
    private val locationRepository: ScopeMarker,
    private val payRepository: PayoutService,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<
        DirectDepositAchCopyStateHolder,
        DirectDepositAchCopyViewState,
        >(savedStateHandle), PasscodeVerificationHandler by passcodeVerificationHandler {

    init {
        initialize()
    }

    /**
     * Each action launches its own coroutine in viewModelScope, and the handlers read
     * currentState() when they run, not when the event was sent.
     */
    fun sendAction(action: AchCopyEvent) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is AchCopyEvent.CopyAccountNumberClicked -> handleCopyAccountNumberClick()
                is AchCopyEvent.EmployerDirectDepositSelectionClicked -> handleEmployerSelectionClick()
                is AchCopyEvent.ScreenLoaded -> loadOrganizationSettings()
                is AchCopyEvent.PasscodeVerified -> loadViewState()
            }
        }
    }

    /**
     * Only a true result moves on; false is dropped, so the button stays in VIEW and the next
     * click asks for the passcode again.
     */
    fun onPasscodeVerified(verified: Boolean) {
        if (verified) {
            sendAction(AchCopyEvent.PasscodeVerified)
        }
    }

    private suspend fun handleCopyAccountNumberClick() {
        val stateHolder = currentState()
        when (stateHolder.accountButtonState) {
            // VIEW means the number is still masked, so the click asks for verification instead of
            // copying.
            AccountButtonState.VIEW -> {
                awaitResult(
                    onSuccess = {
                        onPasscodeVerified(true)
                    },
                    onFailure = { onPasscodeVerified(false) },
                )
            }

            // Once the number is revealed, clicks copy the unformatted accountNumber, not the
            // masked or formatted display value.
            AccountButtonState.HIDE, AccountButtonState.COPY -> {
                analytics.trackEvent("wallet_account_number_copied")
                sendEffect(CopyAccountNumbers(stateHolder.cardAccountAch.accountNumber))
            }
        }
    }

    private suspend fun handleEmployerSelectionClick() {
        val stateHolder = currentState()
        // Example: a locationless flow with hasLogin true and showSecondaryButton false emits the
        // output, while any state with showSecondaryButton true goes to the portal branch.
        if (
            (stateHolder.isLocationlessFlow || !stateHolder.hasLogin)
            && !stateHolder.showSecondaryButton
        ) {
            sendEffect(SendOutput(DirectDepositAchCopyOutput.EmployerDirectDepositSelectionClicked))
        } else {
            // If no portal URL was loaded, the click does nothing.
            currentState().loginPortalUrl?.let { url ->
                sendEffect(
                    OpenPortalInBrowser(
                        portalUrl = url
                    )
                )
            }
        }
    }

    private suspend fun loadOrganizationSettings() {
        val preferences = locationRepository.getPreferences()
        // The organization of the current location; its settings tell whether a payroll portal exists.
        val organizationId = preferences.locations.firstOrNull { it.id == preferences.locationId }?.orgId
            ?: preferences.locationId
        try {
            val response = payRepository.fetchOrganizationSettings(organizationId)
            when (response) {
                is Success -> {
                    val settings = response.value
                    // The state must be updated before buildContentState runs, because that method
                    // reads currentState() to choose the button and instruction texts.
                    updateState {
                        copy(
                            hasLogin = settings.hasLogin,
                            loginPortalUrl = settings.loginURL,
                            portalName = settings.portalName,
                            showSecondaryButton = settings.preconfiguredDD && settings.hasLogin,
                        )
                    }
                    val contentValues = buildContentState()
                    updateViewState { copy(isLoading = false, contentValues = contentValues) }
                }
                is Failure -> {
                    // On failure the view stays in its loading state and only the error dialog is
                    // shown.
                    ErrorLogger.logError(response.error)
                    sendEffect(ShowErrorDialog(response.error.dialogContent))
                }
            }
        } catch (caught: Exception) {
            // A thrown exception leads to the same error dialog effect as a failed response, built
            // here from a fixed response code.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val error = UnknownError(caught, 905, dialogContent)
            timber.log.Timber.d(caught)
            sendEffect(ShowErrorDialog(dialogContent))
            Either.failure(error)
        }
    }

    private suspend fun loadViewState() {
        // HIDE is set first so the rebuilt content carries it, and the next copy click then copies
        // directly.
        updateState { copy(accountButtonState = AccountButtonState.HIDE) }
        val contentValues = buildContentState()
        // Replaces the masked value from buildContentState with the full formatted number.
        val updatedContentValues = contentValues.copy(accountNumberValue = currentState().cardAccountAch.formattedAccountNumber)
        updateViewState { copy(isLoading = false, contentValues = updatedContentValues) }
    }

    override fun createInitialState(): DirectDepositAchCopyStateHolder {
        // Requires input to be a DirectDepositAchCopyInput; any other type throws
        // ClassCastException.
        val input = input as DirectDepositAchCopyInput
        // The organization fields start empty or false until loadOrganizationSettings fills them,
        // and the button starts at VIEW, so the number begins masked.
        return DirectDepositAchCopyStateHolder(
            cardAccountAch = input.cardAccountAch,
            showBack = input.showBack,
            isLocationlessFlow = input.isLocationlessFlow,
            accountButtonState = AccountButtonState.VIEW,
            hasLogin = false,
            loginPortalUrl = null,
            portalName = null,
            showSecondaryButton = false,
            bankPartner = input.bankPartner,
        )
    }

    /**
     * Always reports loading with no content; the real content arrives later through
     * updateViewState.
     */
    override fun toViewState(stateHolder: DirectDepositAchCopyStateHolder): DirectDepositAchCopyViewState {
        return DirectDepositAchCopyViewState(
            isLoading = true,
            showBackButton = stateHolder.showBack,
            contentValues = null,
        )
    }

    private suspend fun buildContentState(): AchCopyContentValues {
        val stateHolder = currentState()
        // && binds tighter than ||, so this reads as (not locationless and hasLogin) or
        // showSecondaryButton. Example: locationless true, hasLogin true and showSecondaryButton
        // false give false, so the copy-details text is used.
        val shouldShowViewButton = (!stateHolder.isLocationlessFlow && stateHolder.hasLogin || stateHolder.showSecondaryButton)
        val primaryButtonText = if (shouldShowViewButton) {
            R.string.card_view_direct_deposit_on_payroll_portal
        } else {
            R.string.card_copy_account_details
        }
        val achAccount = stateHolder.cardAccountAch
        // Shows only the last four digits: account number 123456789012 becomes •••• •••• ••••
        // 9012, and a number shorter than four digits is shown whole.
        val accountNumberValue = "•••• •••• •••• " + achAccount.accountNumber.takeLast(4)
        val routingNumberValue = achAccount.formattedRoutingNumber
        val instructionsText = getInstructions()

        return AchCopyContentValues(
            accountNumberValue = accountNumberValue,
            routingNumberValue = routingNumberValue,
            instructionsStringOrResValue = instructionsText,
            primaryButtonResId = primaryButtonText,
            accountButtonState = stateHolder.accountButtonState,
            showSecondaryButton = stateHolder.showSecondaryButton,
            overrideButtonTextCase = appConfiguration.brand != CardType.UberProCard,
            bankPartner = stateHolder.bankPartner,
        )
    }

    private suspend fun getInstructions(): StringOrResValue {
        val stateHolder = currentState()
        // Branch order matters: the secondary button case wins even in a locationless or no-login
        // state. Portal instructions also need a portalName, and a null name falls back to the
        // copy instructions.
        return when {
            stateHolder.showSecondaryButton -> StringOrResValue.ResValue(
                intArrayOf(R.string.or), R.string.card_enter_bank_details_instructions
            )
            stateHolder.isLocationlessFlow || !stateHolder.hasLogin -> {
                StringOrResValue.ResValue(R.string.card_copy_account_instructions)
            }
            else -> stateHolder.portalName?.let { portalName ->
                StringOrResValue.ResValue(portalName, value = R.string.card_view_directdeposit_on_payroll_portal_instructions)
            } ?: StringOrResValue.ResValue(R.string.card_copy_account_instructions)
        }
    }
}
