/*
 * Drives a claim-account onboarding journey as a view model. Screen results come in through the
 * process functions, are wrapped in event holders and routed by sendEvent to one handler per
 * screen, and each handler answers with navigation effects. One
 * ClaimAccountCoordinatorStateHolder, read with loadState and replaced with updateState, carries
 * what the steps collect: SSN last four, account reservation, terms progress, e-mail and both
 * phone number forms. The code moves from the claim welcome to app introduction, SSN entry, terms,
 * e-mail, phone number and phone code, then signs up, claims the wallet account and shows the
 * welcome screen before home. Each network step shows loading, logs any failure and shows an error
 * dialog.
 */
package app.onboarding.state

import android.os.Parcelable
import app.auth.SignUpUseCase
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import com.alleria.onboarding.claimaccount.impl.alreadyactive.AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.UnauthenticatedTermsRepository
import app.repository.UnauthenticatedV2Repository
import app.repository.UserLocalStorageRepository
import app.repository.WalletAccountRepository
import app.statements.ui.TermsDataMapper
import app.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.androidextensions.api.util.DialogContent
import app.terms2.TermsType
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import com.alleria.networking.impl.manager.wallet.account.model.ClaimAccountV2Request
import com.alleria.networking.impl.manager.wallet.account.model.ClaimAccountV3Request
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.claimaccount.api.ClaimWalletAccountDeepLink
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorInput
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorStateHolder
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryOutput
import com.alleria.networking.api.models.failure

/**
 * The repositories and the sign-up use case are the only outside calls. The dispatcher runs every
 * event handler, because sendEvent launches each one on it.
 */
class ClaimAccountCoordinator(
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
    private val walletAccountRepository: WalletAccountRepository,
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val unauthenticatedTermsRepository: UnauthenticatedTermsRepository,
    private val userRepository: UserLocalStorageRepository,
    private val performSignUp: SignUpUseCase,

    ) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {

    /**
     * Calls initialize() during construction, so the base class sets itself up before any screen
     * result can reach sendEvent.
     */
    init {
        initialize()
    }

    /**
     * Only the deep link comes from the coordinator input, and the cast assumes the input is a
     * ClaimAccountCoordinatorInput. The phone number strings start empty and every other collected
     * field starts null until its screen reports.
     */
    override fun createInitialState(): DialogType {
        return ClaimAccountCoordinatorStateHolder(
            claimAccountDeepLink = (input as ClaimAccountCoordinatorInput).claimAccountDeepLink,
            ssnLastFour = null,
            accountReservation = null,
            email = null,
            strippedPhoneNumber = "",
            formattedPhoneNumber = "",
            termsData = null,
        )
    }

    /**
     * The state is cast but not read, so every state maps to the same view state: first flag true,
     * overlay flag false. Later changes go through updateViewState in showLoading and hideLoading.
     */
    override fun toViewState(state: DialogType): ViewState {
        val holder = state as ClaimAccountCoordinatorStateHolder

        return CoordinatorViewState(true, false)
    }

    /**
     * Each call launches its own coroutine, so a handler that calls sendEvent again, as for
     * EntryCompleted or SignUpCompleted, starts the next step as a separate coroutine rather than
     * running it inline. Events that match no branch are ignored.
     */
    fun sendEvent(event: Any) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                is AddressEntryEventState -> handleSsnEntryOutput(event.state)
                is ClaimAccountOutputMessage -> handleUpdatePhoneOutput(event.message)
                is AppIntroductionOutputEvent -> handleAppIntroductionOutput(event.output)
                is AddDigitsEventAction -> handleEmailEntryOutput(event.action)
                is CardActivationCheckingSessionHolder -> handleGenericSimpleOutput(event.output)
                is DeleteDigitEventAction -> handlePhoneCodeEntryOutput(event.event)
                is GalriViaAction -> handlePhoneNumberSubmitted(event)
                is CallSessionEventHolder -> handlePhoneNumberEntryOutput(event.output)
                is PinEntryOutputHolder -> handleTermsOutput(event.output)
                // EntryCompleted is sent only after SSN entry has stored a non-blank SSN, and it
                // leads to loading the terms.
                EntryCompleted -> loadTerms()
                // SignUpCompleted comes from a successful sign-up or from processClaimAccount, and
                // it starts the wallet-account claim.
                SignUpCompleted -> claimWalletAccount()
                else -> Unit
            }
        }
    }

    /**
     * Only a successful phone update goes on to the welcome screen. Any other update-phone output
     * steps back instead.
     */
    private suspend fun handleUpdatePhoneOutput(coordinatorOutput: UpdatePhoneCoordinatorOutput) {
        if (coordinatorOutput is UpdatePhoneCoordinatorOutput.Success) {
            val input = buildWelcomeInput()
            sendEffect(NavigateToWelcome(input))
        } else {
            sendEffect(NavigateBack)
        }
    }

    /**
     * The claim needs the SSN last four in state. If it is missing, the method returns before
     * loading is shown, so nothing changes on screen.
     */
    private suspend fun claimWalletAccount() {
        val ssn = (loadState() as ClaimAccountCoordinatorStateHolder).ssnLastFour ?: return
        showLoading()

        try {
            val stateHolder = loadState() as ClaimAccountCoordinatorStateHolder
            // The deep link is cast to ClaimWalletAccountDeepLink, and its variant picks the
            // request: V2 sends the account reference token and V3 sends the KYC reference id,
            // each paired with the same SSN last four.
            val result = when (val deepLink = stateHolder.claimAccountDeepLink as ClaimWalletAccountDeepLink) {
                is ClaimWalletAccountDeepLink.V2 -> walletAccountRepository.walletAccountManager.claimAccountV2(
                    ClaimAccountV2Request(deepLink.accountReferenceToken, ssn)
                )
                is ClaimWalletAccountDeepLink.V3 -> walletAccountRepository.walletAccountManager.claimAccountV3(
                    ClaimAccountV3Request(deepLink.kycReferenceId, ssn)
                )
            }

            when (result) {
                is Success -> {
                    hideLoading()
                    // The claimed account is welcomed; the welcome screen's continue opens home.
                    sendEffect(NavigateToWelcome(buildWelcomeInput()))
                }
                is Failure -> {
                    // A failed claim still builds the welcome input and hands it to the error
                    // dialog together with the true flag, alongside the error's dialog content.
                    Logger.logError(result.error)
                    hideLoading()
                    val dialogContent = result.error.dialogContent
                    sendEffect(ShowErrorDialog(dialogContent, true, buildWelcomeInput()))
                }
            }
        } catch (e: Exception) {
            // A thrown exception is wrapped as an UnknownError with response code 905, so the
            // dialog gets the same kind of content as a returned Failure.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.logError(e)
            hideLoading()
            val dialogContent = error.dialogContent
            sendEffect(ShowErrorDialog(dialogContent, true, buildWelcomeInput()))
        }
    }

    /**
     * Runs after SSN entry. An empty terms list skips straight to e-mail entry, and a non-empty
     * list starts the terms screens.
     */
    private suspend fun loadTerms() {
        showLoading()

        try {
            when (val result = unauthenticatedTermsRepository.unauthenticatedTermsManager.getTerms()) {
                is Success -> {
                    val terms = result.value
                    hideLoading()
                    if (terms.isEmpty()) {
                        sendEffect(NavigateToEmailEntry())
                    } else {
                        // The loaded terms are kept in state and the first one is shown; each
                        // continue maps the next one into screen input.
                        val (input, termsData) = TermsDataMapper.toInputs(TermsDataMapper.createTermsData(terms, TermsType.ACCOUNT))
                        updateState { (this as ClaimAccountCoordinatorStateHolder).copy(termsData = termsData) }
                        // No terms screen is opened when the mapper returns no input, even though
                        // the remaining terms data was already stored.
                        input?.let { sendEffect(NavigateToTerms(it)) }
                    }
                }
                is Failure -> {
                    Logger.logError(result.error)
                    hideLoading()
                    // A terms load failure shows the dialog without the welcome input, and no
                    // navigation follows.
                    sendEffect(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.logError(e)
            hideLoading()
            sendEffect(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * A Continue always stores the account reservation, even when the SSN turns out blank. A blank
     * SSN, such as "" or "   ", then closes the flow through handleUnexpectedOutput.
     */
    private suspend fun handleSsnEntryOutput(output: SsnEntryOutput) {
        when (output) {
            is SsnEntryOutput.Continue -> {
                updateState { (this as ClaimAccountCoordinatorStateHolder).copy(accountReservation = output.accountReservation) }
                val ssn = output.ssnLastFour
                if (ssn.isBlank()) {
                    handleUnexpectedOutput()
                } else {
                    updateState { (this as ClaimAccountCoordinatorStateHolder).copy(ssnLastFour = ssn) }
                    // The terms load happens in a new coroutine started through sendEvent, after
                    // both updates above.
                    sendEvent(EntryCompleted)
                }
            }
            is SsnEntryOutput.NavigateToAccountAlreadyActive -> sendEffect(NavigateToAccountAlreadyActive((loadState() as ClaimAccountCoordinatorStateHolder).claimAccountDeepLink))
            is SsnEntryOutput.BackClicked -> sendEffect(NavigateBack)
            is SsnEntryOutput.CloseClicked -> sendEffect(NavigateBack)
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleTermsOutput(output: TermsOutput) {
        when (output) {
            is TermsOutput.BackClicked -> {
                // The journey steps back one term before popping back, so continuing again shows
                // the term after the one now on screen.
                updateState {
                    val holder = this as ClaimAccountCoordinatorStateHolder
                    // Worked example: at index 2 the stored index becomes 1, and at index 0 it
                    // stays 0. When no terms data is stored, it stays null.
                    holder.copy(termsData = holder.termsData?.let { it.copy(currentIndex = (it.currentIndex - 1).coerceAtLeast(0)) })
                }
                sendEffect(NavigateBack)
            }
            is TermsOutput.ContinueClicked -> {
                val stateHolder = loadState() as ClaimAccountCoordinatorStateHolder
                val termsData = stateHolder.termsData
                // With no stored terms data, the pair is (null, null), so the flow falls through
                // to e-mail entry. Otherwise the mapper gives the next screen input and the terms
                // data to keep.
                val (uiData, repositoryData) = termsData?.let { TermsDataMapper.toInputs(termsData) } ?: null to null

                // A null screen input means the terms are used up, so the journey goes on to
                // e-mail entry.
                if (uiData == null) {
                    sendEffect(NavigateToEmailEntry())
                } else {
                    // The stored terms data is replaced, not merged, so the mapper's returned data
                    // must carry the advanced position for the next continue.
                    updateState { (this as ClaimAccountCoordinatorStateHolder).copy(termsData = repositoryData) }
                    sendEffect(NavigateToTerms(uiData))
                }
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * This dialog result reuses the terms mapping. Unlike a terms continue, having no next term
     * here closes the flow instead of going to e-mail entry.
     */
    private suspend fun handleGenericSimpleOutput(output: GenericSimpleOutput) {
        when (output) {
            is GenericSimpleOutput.BackButtonClicked -> sendEffect(NavigateBack)
            is GenericSimpleOutput.PrimaryButtonClicked -> {
                val stateHolder = loadState() as ClaimAccountCoordinatorStateHolder
                val termsData = stateHolder.termsData
                val (uiData, repositoryData) = termsData?.let { TermsDataMapper.toInputs(termsData) } ?: null to null

                if (uiData == null) {
                    handleUnexpectedOutput()
                    return
                }

                updateState { (this as ClaimAccountCoordinatorStateHolder).copy(termsData = repositoryData) }
                sendEffect(NavigateToTerms(uiData))
            }
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleAppIntroductionOutput(output: AppIntroductionOutput) {
        when (output) {
            is AppIntroductionOutput.BackClicked -> sendEffect(NavigateBack)
            is AppIntroductionOutput.ContinueClicked -> {
                // When the deep link has no value, the SSN screen gets an empty string.
                val stateHolder = loadState() as ClaimAccountCoordinatorStateHolder
                // The SSN screen receives the deep link's account token.
                sendEffect(NavigateToSsnEntry(stateHolder.claimAccountDeepLink.value.orEmpty()))
            }
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleEmailEntryOutput(output: EmailEntryOutput) {
        when (output) {
            is EmailEntryOutput.ContinueClicked -> {
                // The entered e-mail is kept for the sign-up call after the phone code is entered,
                // and for the duplicate e-mail sheet.
                updateState { (this as ClaimAccountCoordinatorStateHolder).copy(email = output.emailAddress) }
                // Completing e-mail entry goes on to the phone number, the first screen of the
                // sign-up that comes before the claim.
                sendEffect(NavigateToOnboardingStart)
            }
            is EmailEntryOutput.BackClicked -> sendEffect(NavigateBack)
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Sends the code to the stripped number stored earlier. shouldSkipIfLoading tells the two
     * callers apart: true is a resend from the code screen, and false is the first send from phone
     * number entry.
     */
    private suspend fun handlePhoneNumberSubmitted(action: GalriViaAction) {
        showLoading()

        try {
            val stateHolder = loadState() as ClaimAccountCoordinatorStateHolder
            val result = unauthenticatedV2Repository.sendPhoneCode(
                PhoneNumberCodeRequest(stateHolder.strippedPhoneNumber)
            )

            when (result) {
                is Success -> {
                    hideLoading()
                    if (action.shouldSkipIfLoading) {
                        // On a resend the user is already on the code screen, so only a
                        // code-resent effect is sent.
                        sendEffect(CodeResent())
                    } else {
                        // State is read again after the network call to get the formatted number
                        // shown on the code screen.
                        val finalStateHolder = loadState() as ClaimAccountCoordinatorStateHolder
                        val eventState = PhoneCodeEntryInput(
                            phoneNumber = finalStateHolder.formattedPhoneNumber,
                        )

                        sendEffect(NavigateToPhoneCodeEntry(eventState))
                    }
                }
                is Failure -> {
                    Logger.logError(result.error)
                    hideLoading()
                    sendEffect(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.logError(e)
            hideLoading()
            sendEffect(ShowErrorDialog(error.dialogContent))
        }
    }

    private suspend fun handlePhoneCodeEntryOutput(output: PhoneCodeEntryOutput) {
        when (output) {
            is PhoneCodeEntryOutput.ResendCodeClicked -> sendEvent(GalriViaAction(shouldSkipIfLoading = true))
            is PhoneCodeEntryOutput.ContinueClicked -> {
                // The reservation comes from SSN entry and the e-mail from e-mail entry. Both must
                // be set before sign-up can be attempted.
                showLoading()
                val stateHolder = loadState() as ClaimAccountCoordinatorStateHolder
                val reservation = stateHolder.accountReservation
                val email = stateHolder.email
                if (reservation == null || email == null) return
                val phoneNumber = stateHolder.strippedPhoneNumber

                val result = try {
                    // The term ids come from the stored terms data, or an empty list when there is
                    // none, as happens when the terms list was empty.
                    val termsIds = (loadState() as ClaimAccountCoordinatorStateHolder)
                        .termsData?.terms ?: emptyList()
                    // The arguments are positional, in the order signUp expects: the reservation's
                    // names, the stripped phone number, the e-mail, the organization id and the
                    // entered code, with the unused slots passed as null.
                    val signUpResult = performSignUp.signUp(
                        reservation.firstName,
                        reservation.lastName,
                        phoneNumber,
                        email,
                        null,
                        reservation.organizationId,
                        output.code,
                        null,
                        termsIds,
                        null,
                    )
                    if (signUpResult is Failure) {
                        Logger.logError(signUpResult.error)
                    }
                    signUpResult
                } catch (e: Exception) {
                    val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
                    Logger.logError(e)
                    // The exception is turned into a Failure so the branch below handles it like a
                    // returned error.
                    Either.failure(error)
                }

                // On success, loading is left shown because the claim that follows through
                // SignUpCompleted shows loading again and hides it when the claim finishes.
                when (result) {
                    is Success -> sendEvent(SignUpCompleted)
                    is Failure -> {
                        hideLoading()
                        // A conflict means the e-mail is taken: the duplicate e-mail sheet offers
                        // the account that holds it.
                        if (result.error.responseCode == 409) {
                            // The sheet shows the formatted number, while the sign-up call sent
                            // the stripped one.
                            sendEffect(NavigateToDuplicateEmailBottomSheet(DuplicateEmailBottomSheetInput(email, stateHolder.formattedPhoneNumber)))
                        } else {
                            sendEffect(ShowErrorDialog(result.error.dialogContent))
                        }
                    }
                }
            }
            is PhoneCodeEntryOutput.ChangePhoneNumberClicked -> sendEffect(PopUpToPhoneEntry())
            is PhoneCodeEntryOutput.BackClicked -> sendEffect(NavigateBack)
            is PhoneCodeEntryOutput.ViewTroubleshootingClicked -> sendEffect(OpenSupportLink)
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handlePhoneNumberEntryOutput(output: PhoneNumberEntryOutput) {
        when (output) {
            is PhoneNumberEntryOutput.ContinueClicked -> {
                // Both number forms are stored before sending the code. The request uses
                // strippedPhoneNumber, and the code screen shows formattedPhoneNumber.
                updateState {
                    (this as ClaimAccountCoordinatorStateHolder).copy(
                        strippedPhoneNumber = output.strippedPhoneNumber,
                        formattedPhoneNumber = output.formattedPhoneNumber,
                    )
                }
                // Passes false so that a successful send opens the code entry screen, not the
                // resent notice.
                sendEvent(GalriViaAction(shouldSkipIfLoading = false))
            }
            is PhoneNumberEntryOutput.BackClicked -> sendEffect(NavigateBack)
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Every output a handler does not expect is logged as an IllegalStateException and ends the
     * whole flow.
     */
    private suspend fun handleUnexpectedOutput() {
        Logger.logError(IllegalStateException("Unexpected output"))
        sendEffect(CloseFlow)
    }

    private suspend fun showLoading() {
        // Only the first flag changes. The overlay flag is copied from the current view state,
        // which must be a CoordinatorViewState.
        updateViewState { CoordinatorViewState(true, (this as CoordinatorViewState).isOverlayVisible) }
    }

    private suspend fun hideLoading() {
        updateViewState { CoordinatorViewState(false, (this as CoordinatorViewState).isOverlayVisible) }
    }

    /**
     * Builds the welcome input for the next screen, using the user's email,
     * or the first name when the email is blank
     */
    private suspend fun buildWelcomeInput(): WelcomeInput {
        // Reads the stored user data on each call, not the e-mail held in coordinator state. The
        // result always has isLogin set to false.
        val preferences = userRepository.getData()
        // If the stored e-mail is blank (empty or whitespace), the first name is shown instead.
        val name = preferences.userEmail.ifBlank { preferences.userFirstName }

        return WelcomeInput(
            isLogin = false,
            name = name,
        )
    }

    // Screen results, as the coordinator activity hands them over.

    /** Claims the account again, after log-in, update phone or wallet onboarding returned. */
    fun processClaimAccount() = sendEvent(SignUpCompleted)

    /**
     * Only Continue moves on to app introduction. Any other result, including null, closes the
     * flow.
     */
    fun processWelcomeClaimResult(result: Parcelable?) = when (result) {
        is ClaimAccountWelcomeOutput.ContinueClicked -> sendEffect(NavigateToAppIntroduction)
        else -> sendEffect(CloseFlow)
    }

    fun processAppIntroductionResult(result: Parcelable?) {
        // Results of another type, including null, are dropped without any effect. The same holds
        // for each process function below that wraps a result with sendEvent.
        if (result is AppIntroductionOutput) sendEvent(AppIntroductionOutputEvent(result))
    }

    fun processSsnEntryResult(result: Parcelable?) {
        if (result is SsnEntryOutput) sendEvent(AddressEntryEventState(result))
    }

    /**
     * Continue sends an already-active user to login. Anything else, null included, closes the
     * flow.
     */
    fun processAccountAlreadyActiveResult(result: Parcelable?) = when (result) {
        is AccountAlreadyActiveOutput.ContinueClicked -> sendEffect(NavigateToLogin)
        else -> sendEffect(CloseFlow)
    }

    fun processTermsResult(result: Parcelable?) {
        if (result is TermsOutput) sendEvent(PinEntryOutputHolder(result))
    }

    fun processGenericSimpleDialog(result: Parcelable?) {
        if (result is GenericSimpleOutput) sendEvent(CardActivationCheckingSessionHolder(result))
    }

    /**
     * The result is not inspected, so any welcome result, including null, goes to home.
     */
    fun processWelcomeResult(result: Parcelable?) = sendEffect(NavigateToHome)

    fun processEmailEntryResult(result: Parcelable?) {
        if (result is EmailEntryOutput) sendEvent(AddDigitsEventAction(result))
    }

    fun processPhoneCodeEntryResult(result: Parcelable?) {
        if (result is PhoneCodeEntryOutput) sendEvent(DeleteDigitEventAction(result))
    }

    /**
     * Any result other than the two buttons, null included, returns to e-mail entry so another
     * address can be tried.
     */
    fun processDuplicateEmailResult(result: Parcelable?) = when (result) {
        is DuplicateEmailBottomSheetOutput.FindAccountClicked -> sendEffect(NavigateToLogin)
        is DuplicateEmailBottomSheetOutput.ContactSupportClicked -> sendEffect(NavigateToContactSupport)
        else -> sendEffect(NavigateBackToEmailEntry)
    }

    /**
     * Continue stores both number forms and then sends the code through
     * handlePhoneNumberSubmitted.
     */
    fun processPhoneNumberEntryResult(result: Parcelable?) {
        if (result is PhoneNumberEntryOutput) sendEvent(CallSessionEventHolder(result))
    }
}
