package updatephone.coordinator

import analytics.EventTracker
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.UserDetailsProvider
import app.auth2.PhoneAuthService
import app.events2.EventEmitter
import app.models.ErrorInfo
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import app.repository.SignInRepository
import app.repository.UserDetailsRepository
import app.repository.ValviRixRepository
import auth.AuthHandler
import biometric.BiometricChecker
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredOutput
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorInput
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.eventhandler.api.models.Authenticate
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.impl.models.NewPhoneNumberCodeRequest
import com.alleria.networking.impl.models.PhonePasscodeMatchRequest
import com.alleria.networking.impl.models.VerifyNewPhoneCodeRequest
import com.alleria.networking.impl.models.VerifyNewPhoneTokenRequest
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.account.updatephone.impl.R
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckOutput
import contact.ContactChannel
import config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/** Shows [dialogContent] (a failed step's error). */
internal data class ShowDialog(val dialogContent: DialogContent) : NavigationDestination

/** Opens the security check of the confirmation link sent to the account's e-mail ([input]). */
internal data class NavigateToSecurityCheck(val input: SecurityCheckInput) : NavigationDestination

/** Opens the contact support screen. */
internal object ShowContactSupport : NavigationDestination

/** Goes back one screen of the flow (or ends it from the first one). */
internal object NavigateBack : NavigationDestination

/**
 * The update-phone flow: the old number (unless the caller gave it), the passcode that proves it
 * (unless given), the new number, the SMS code sent to it, then the link the server e-mails (the
 * token of the "PHONE_TAG" deep link). The server checks each step; the steps' values live in the state holder.
 */
internal class UpdatePhoneCoordinator(
    private val dispatcher: CoroutineDispatcher,
    private val appConfiguration: AppConfiguration,
    private val authHandler: AuthHandler,
    private val signInRepository: SignInRepository,
    private val userDetailsRepository: UserDetailsRepository,
    private val userDetailsProvider: UserDetailsProvider,
    private val authRepository: AuthRepository,
    private val biometricChecker: BiometricChecker,
    private val analytics: EventTracker,
    private val valviRixRepository: ValviRixRepository,
    savedStateHandle: SavedStateHandle,
    private val phoneAuthService: PhoneAuthService,
) : BaseViewModel<UpdatePhoneCoordinatorStateHolder, UpdatePhoneCoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): UpdatePhoneCoordinatorStateHolder {
        val input = savedStateHandle.get<UpdatePhoneCoordinatorInput>(BaseViewModel.INPUT_KEY) ?: UpdatePhoneCoordinatorInput()
        // With no old number given, the user is looking for an account by a number it no longer has.
        return UpdatePhoneCoordinatorStateHolder(
            oldPhoneNumber = input.phoneNumber,
            passcode = input.passcode,
            forFindAccount = input.phoneNumber == null,
        )
    }

    override fun toViewState(state: UpdatePhoneCoordinatorStateHolder) =
        UpdatePhoneCoordinatorViewState(true, false, false)

    /** Opens the flow's first screen: the first value the input does not give. */
    fun start() {
        val state = currentState()
        when {
            state.oldPhoneNumber != null && state.passcode != null ->
                sendEffect(NavigateToPhoneNumberEntry(newPhoneNumberInput, state.forFindAccount))
            state.oldPhoneNumber != null -> sendEffect(NavigateToPasscodeEntry(state.forFindAccount))
            else -> sendEffect(NavigateToFindAccount(oldPhoneNumberInput))
        }
    }

    fun onPhoneNumberEntryResult(output: Parcelable?) = launchStep {
        when (output) {
            is PhoneNumberEntryOutput.ContinueClicked -> {
                if (currentState().oldPhoneNumber == null) {
                    updateState { copy(oldPhoneNumber = output.strippedPhoneNumber) }
                    sendEffect(NavigateToPasscodeEntry(currentState().forFindAccount))
                } else {
                    updateState {
                        copy(strippedPhoneNumber = output.strippedPhoneNumber, formattedPhoneNumber = output.formattedPhoneNumber)
                    }
                    submitNewPhoneNumber(forResend = false)
                }
            }
            is PhoneNumberEntryOutput.BackClicked -> sendEffect(NavigateBack)
            else -> Timber.w("Unexpected phone number entry output %s", output)
        }
    }

    fun onPasscodeEntryResult(output: Parcelable?) = launchStep {
        when (output) {
            is PasscodeEntryOutput.Continue -> verifyPasscodeMatch(output.enteredPasscode.orEmpty())
            is PasscodeEntryOutput.BackClicked -> sendEffect(NavigateBack)
            is PasscodeEntryOutput.CloseClicked -> sendEffect(Finish(false))
            is PasscodeEntryOutput.ForgotPasscodeClickedOverride ->
                sendEffect(NavigateToContactSupportRequired(currentState().forFindAccount))
            else -> Timber.w("Unexpected passcode entry output %s", output)
        }
    }

    fun onPhoneCodeEntryResult(output: Parcelable?) = launchStep {
        when (output) {
            is PhoneCodeEntryOutput.ContinueClicked -> verifyPhoneCode(output.code)
            is PhoneCodeEntryOutput.ResendCodeClicked -> submitNewPhoneNumber(forResend = true)
            is PhoneCodeEntryOutput.BackClicked, is PhoneCodeEntryOutput.ChangePhoneNumberClicked -> sendEffect(NavigateBack)
            is PhoneCodeEntryOutput.CloseClicked -> sendEffect(Finish(false))
            else -> Timber.w("Unexpected phone code entry output %s", output)
        }
    }

    fun onContactSupportRequiredResult(output: Parcelable?) = launchStep {
        when (output) {
            is ContactSupportRequiredOutput.ContactSupportClicked -> sendEffect(ShowContactSupport)
            is ContactSupportRequiredOutput.BackClicked -> sendEffect(NavigateBack)
            is ContactSupportRequiredOutput.CloseClicked -> sendEffect(Finish(false))
            else -> Timber.w("Unexpected contact support output %s", output)
        }
    }

    fun onSecurityCheckResult(output: Parcelable?) = launchStep {
        when (output) {
            is SecurityCheckOutput.Cancel -> sendEffect(Finish(false))
            else -> Timber.w("Unexpected security check output %s", output)
        }
    }

    /** Passes the token of the "PHONE_TAG" verification link to the last step, consuming the event once. */
    suspend fun observe(eventEmitter: EventEmitter) {
        eventEmitter.events.collect { payload ->
            if (payload is Authenticate && payload.tag == "PHONE_TAG") {
                eventEmitter.emitNone()
                launchStep { verifyPhoneToken(payload.token) }
            }
        }
    }

    private fun launchStep(step: suspend () -> Unit) {
        viewModelScope.launch(dispatcher) { step() }
    }

    private suspend fun verifyPasscodeMatch(passcode: String) {
        val oldPhoneNumber = currentState().oldPhoneNumber ?: return
        withLoader({ phoneAuthService.verifyPhonePasscodeMatch(PhonePasscodeMatchRequest(oldPhoneNumber, passcode)) }) {
            updateState { copy(passcode = passcode) }
            sendEffect(NavigateToPhoneNumberEntry(newPhoneNumberInput, currentState().forFindAccount))
        }
    }

    private suspend fun submitNewPhoneNumber(forResend: Boolean) {
        val state = currentState()
        val oldPhoneNumber = state.oldPhoneNumber ?: return
        val newPhoneNumber = state.strippedPhoneNumber ?: return
        val request = NewPhoneNumberCodeRequest(oldPhoneNumber, newPhoneNumber, state.passcode.orEmpty())
        withLoader({ phoneAuthService.sendNewPhoneNumberCode(request) }) {
            if (forResend) {
                sendEffect(ShowToastAndStartPhoneCodeResendTimeout())
            } else {
                sendEffect(NavigateToPhoneCodeEntry(PhoneCodeEntryInput(state.formattedPhoneNumber ?: newPhoneNumber)))
            }
        }
    }

    private suspend fun verifyPhoneCode(code: String) {
        val state = currentState()
        val oldPhoneNumber = state.oldPhoneNumber ?: return
        val newPhoneNumber = state.strippedPhoneNumber ?: return
        withLoader({ phoneAuthService.verifyNewPhoneCode(VerifyNewPhoneCodeRequest(oldPhoneNumber, newPhoneNumber, code)) }) {
            updateState { copy(smsCode = code) }
            // The server changes the number once the link it e-mails is opened (verifyPhoneToken).
            sendEffect(NavigateToSecurityCheck(SecurityCheckInput(ContactChannel.EMAIL, it.email, R.string.security_check_title, R.string.security_check_message)))
        }
    }

    private suspend fun verifyPhoneToken(token: String) {
        val state = currentState()
        val oldPhoneNumber = state.oldPhoneNumber ?: return
        val newPhoneNumber = state.strippedPhoneNumber ?: return
        withLoader({ phoneAuthService.verifyNewPhoneToken(VerifyNewPhoneTokenRequest(oldPhoneNumber, newPhoneNumber, token)) }) {
            // The changed number comes with a new session.
            authHandler.saveToken(it.token)
            sendEffect(Finish(true))
        }
    }

    /** Runs [call] with the loader shown; success runs [onSuccess], failure shows the error. */
    private suspend fun <T> withLoader(call: suspend () -> Either<T, ErrorInfo>, onSuccess: suspend (T) -> Unit) {
        setLoader(true)
        val result = call()
        setLoader(false)
        when (result) {
            is Success -> onSuccess(result.value)
            is Failure -> sendEffect(ShowDialog(result.error.dialogContent))
        }
    }

    private fun setLoader(isVisible: Boolean) {
        updateViewState { UpdatePhoneCoordinatorViewState(isContentVisible, isOverlayVisible, isVisible) }
    }

    companion object {
        /** The entry screen of the number the account has now. */
        val oldPhoneNumberInput = PhoneNumberEntryInput(showBack = false, showClose = true, entrySource = "update_phone_old")

        /** The entry screen of the new number. */
        val newPhoneNumberInput = PhoneNumberEntryInput(showBack = true, entrySource = "update_phone_new")
    }
}
