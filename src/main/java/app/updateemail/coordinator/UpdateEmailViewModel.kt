/*
 * Runs an email change as a chain of screens driven by effects: email entry, a security check on
 * the new email, a confirmation screen, then a second security check by SMS. Screen results and
 * deep-link tokens become events through the public result callbacks and observe, and sendEvent
 * dispatches each event. Each step shows the overlay, calls UserEmailHolder, hides the overlay,
 * and then navigates, resends or shows an error dialog. The state holds only the email. It is
 * seeded from the coordinator input, replaced when the user continues from email entry, and
 * returned as output when the flow ends successfully.
 */
package app.updateemail.coordinator

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.UserEmailHolder
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.mvi.BaseViewModel
import app.models.ErrorInfo
import app.models.tryOrDefault
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput
import com.alleria.account.updateemail.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.eventhandler.api.models.Authenticate
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.securitycheck.api.SecurityCheckOutput
import android.os.Parcelable
import app.events2.EventEmitter
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import contact.ContactChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The dispatcher passed as scope is used for every coroutine this class launches, always inside
 * viewModelScope, so pending work is cancelled when the view model is cleared.
 */
internal class UpdateEmailViewModel(
    private val userEmailRepository: UserEmailHolder,
    private val analytics: EventTracker,
    private val scope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<UpdateAddressCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    fun sendEvent(event: AccountAction) {
        // Each call starts its own coroutine, so events sent close together are not queued behind
        // one another by this method.
        viewModelScope.launch(scope) {
            when (event) {
                // A form submission takes the same path as the confirmation screen's button: a
                // first, non-resend phone verification.
                SubmitEmailForm -> submitPhoneVerification(VerifyAccount(false))
                is UpdateEmail -> updateEmail(event)
                is VerifyAccount -> submitPhoneVerification(event)
                is EmailEntryResult -> handleOutput(event.output)
                is AuthenticateUpdateEmail -> validateEmail(event)
                is AuthenticateVerifyAccount -> submitPhone(event)
                // Starts the flow. The overlay is cleared and email entry opens prefilled with the
                // stored email, which is the coordinator input's email until the user continues
                // with another.
                CoordinatorStarted -> {
                    updateViewState { copy(isOverlayVisible = false) }
                    sendEffect(NavigateToEmailEntry(EmailEntryInput.Update(loadState().email)))
                }
            }
        }
    }

    /** The email entry screen's output. */
    fun onEmailEntryResult(output: Parcelable?) {
        // Anything other than an EmailEntryOutput, including null, ends the flow through
        // handleUnexpectedOutput.
        if (output is EmailEntryOutput) sendEvent(EmailEntryResult(output)) else unexpectedOutput()
    }

    /** The security check screen's output: a resend goes to the channel it was sent on, cancel ends the flow. */
    fun onSecurityCheckResult(output: Parcelable?) {
        when (output) {
            is SecurityCheckOutput.ResendLinkClicked -> when (output.mfaNotificationType) {
                // A resend repeats the request that sent the link. The email channel calls
                // updateEmail again and any other channel repeats the phone verification. Both
                // pass forResend true, so the security check screen is not opened a second time.
                ContactChannel.EMAIL -> sendEvent(UpdateEmail(true))
                else -> sendEvent(VerifyAccount(true))
            }
            is SecurityCheckOutput.Cancel -> sendEffect(Finish())
            else -> unexpectedOutput()
        }
    }

    /** The confirmation screen's output: its button verifies the account, closing it shows the limitations dialog. */
    fun onGenericResult(output: Parcelable?) {
        when (output) {
            is GenericSimpleOutput.PrimaryButtonClicked -> sendEvent(VerifyAccount(false))
            is GenericSimpleOutput.CloseButtonClicked -> sendEffect(LoadSettingsContinuation)
            else -> unexpectedOutput()
        }
    }

    /** An error dialog was dismissed: a terminating error ends the flow. */
    fun onErrorDialogDismissed(effect: ShowErrorDialog) {
        if (effect.isTerminating) sendEffect(Finish())
    }

    /** The user acknowledged the limitations dialog: the flow ends. */
    fun onLimitationsConfirmed() {
        sendEffect(Finish())
    }

    /**
     * Passes the tokens the verification deep links deliver (tags "EMAIL_TAG" and
     * "VERIFY_ACCOUNT_TAG") to the matching step, consuming each event once.
     */
    suspend fun observe(eventEmitter: EventEmitter) {
        eventEmitter.events.collect { payload ->
            if (payload is Authenticate) {
                // Payloads of other types, and Authenticate payloads with any other tag, are
                // ignored and not reset.
                when (payload.tag) {
                    "EMAIL_TAG" -> {
                        eventEmitter.emitNone()
                        sendEvent(AuthenticateUpdateEmail(payload.token))
                    }
                    "VERIFY_ACCOUNT_TAG" -> {
                        eventEmitter.emitNone()
                        sendEvent(AuthenticateVerifyAccount(payload.token))
                    }
                }
            }
        }
    }

    private fun unexpectedOutput() {
        // Launched here so the non-suspending result callbacks can use it. It logs and then
        // finishes the flow.
        viewModelScope.launch(scope) { handleUnexpectedOutput() }
    }

    fun onShouldSubmit(shouldSubmit: Boolean) {
        if (shouldSubmit) {
            sendEvent(SubmitEmailForm)
        }
    }

    internal suspend fun handleOutput(output: EmailEntryOutput) {
        when (output) {
            is EmailEntryOutput.ContinueClicked -> {
                // The email must be in the state before UpdateEmail runs, because updateEmail
                // reads it from there and returns without doing anything when it is null.
                updateState { copy(email = output.emailAddress) }
                sendEvent(UpdateEmail(false))
            }
            is EmailEntryOutput.CloseClicked -> sendEffect(Finish())
            else -> handleUnexpectedOutput()
        }
    }

    internal suspend fun updateEmail(action: UpdateEmail) {
        // With no stored email nothing happens: no overlay, no request and no effect.
        val email = loadState().email ?: return
        updateViewState { copy(isOverlayVisible = true) }

        tryOrDefault(
            block = { userEmailRepository.updateEmail(email) },
            onSuccess = {
                updateViewState { copy(isOverlayVisible = false) }
                if (action.forResend) {
                    // On a resend the user is already on the security check screen, so only
                    // ResendVerification is sent.
                    sendEffect(ResendVerification)
                } else {
                    analytics.trackEvent("profile:editEmail|emailSecurityCheck:pageview")
                    val checkInput = SecurityCheckInput(
                        mfaNotificationType = ContactChannel.EMAIL,
                        initialContactMethod = email,
                        closeTitleRes = R.string.security_check_title,
                        closeMessageRes = R.string.security_check_message,
                    )
                    sendEffect(NavigateToSecurityCheck(checkInput))
                }
            },
            onFailure = { errorInfo ->
                updateViewState { copy(isOverlayVisible = false) }
                when (errorInfo.responseCode) {
                    // The response code picks the dialog. 429 gets the too-many-requests text,
                    // 400, 403 and 409 get generic text, and any other code uses the error's own
                    // dialog content. All of them pass false, so dismissing the dialog does not
                    // finish the flow.
                    429 -> sendEffect(
                        ShowErrorDialog(
                            DialogContent.GenericError(
                                title = StringOrResValue.ResValue(R.string.update_email_too_many_requests_title),
                                message = StringOrResValue.ResValue(R.string.update_email_too_many_requests_message)
                            ),
                            false
                        )
                    )
                    // 400, 403 and 409 share the same dialog content.
                    400, 403, 409 -> sendEffect(
                        ShowErrorDialog(
                            DialogContent.GenericError(
                                title = StringOrResValue.ResValue(R.string.shared_common_something_went_wrong),
                                message = StringOrResValue.ResValue(R.string.shared_common_servers_down_try_again)
                            ),
                            false
                        )
                    )
                    else -> sendEffect(ShowErrorDialog(errorInfo.dialogContent, false))
                }
            },
        )
    }

    internal suspend fun submitPhoneVerification(action: VerifyAccount) {
        // Same shape as updateEmail, but it needs no stored email, and every failure shows the
        // error's own dialog content as non-terminating.
        updateViewState { copy(isOverlayVisible = true) }

        tryOrDefault(
            block = { userEmailRepository.verifyPhone() },
            onSuccess = {
                updateViewState { copy(isOverlayVisible = false) }
                if (action.forResend) {
                    sendEffect(ResendVerification)
                } else {
                    analytics.trackEvent("profile:editEmail|phoneSecurityCheck:pageview")
                    // Unlike the email check, the SMS check gets no initial contact method and
                    // adds a GetHelp tertiary button.
                    val checkInput = SecurityCheckInput(
                        mfaNotificationType = ContactChannel.SMS,
                        initialContactMethod = null,
                        closeTitleRes = R.string.security_check_title,
                        closeMessageRes = R.string.security_check_message,
                        tertiaryButtonAction = SecurityCheckTertiaryButtonAction.GetHelp(false)
                    )
                    sendEffect(NavigateToSecurityCheck(checkInput))
                }
            },
            onFailure = { errorInfo ->
                updateViewState { copy(isOverlayVisible = false) }
                sendEffect(ShowErrorDialog(errorInfo.dialogContent, false))
            },
        )
    }

    /**
     * Final step. The token from the verify-account link goes to verifyAccount, and on success the
     * flow finishes with a toast and the stored email as output.
     */
    internal suspend fun submitPhone(input: AuthenticateVerifyAccount) {
        updateViewState { copy(isOverlayVisible = true) }

        tryOrDefault(
            block = { userEmailRepository.verifyAccount(input.token) },
            onSuccess = {
                updateViewState { copy(isOverlayVisible = false) }
                analytics.trackEvent("profile:editEmail|phoneSecurityCheck:submit.success")
                val user = loadState()
                user.email?.let {
                    // Runs only when an email is stored. Otherwise success hides the overlay and
                    // tracks the event but sends no effect, so the flow stays where it is.
                    sendEffect(
                        Finish(
                            toastMessageRes = R.string.update_email_coordinator_success_toast,
                            output = UpdateEmailCoordinatorOutput.FinishWithUpdatedEmail(
                                email = it
                            )
                        )
                    )
                }
            },
            onFailure = { showError(it) },
        )
    }

    /**
     * Consumes the token from the email link. Success opens the confirmation screen, whose primary
     * button then starts the phone verification through onGenericResult.
     */
    internal suspend fun validateEmail(input: AuthenticateUpdateEmail) {
        updateViewState { copy(isOverlayVisible = true) }

        tryOrDefault(
            block = { userEmailRepository.checkEmail(input.token) },
            onSuccess = {
                updateViewState { copy(isOverlayVisible = false) }
                analytics.trackEvent("profile:editEmail|emailSecurityCheckSuccess:pageview")
                val content = GenericSimpleInput(
                    b = StringOrResValue.ResValue(R.string.update_email_coordinator_success_title),
                    c = R.drawable.shared_img_check,
                    d = StringOrResValue.ResValue(R.string.update_email_success_instructions),
                    g = StringOrResValue.ResValue(R.string.shared_button_return)
                )
                sendEffect(NavigateToGenericSimple(content))
            },
            onFailure = { showError(it) },
        )
    }

    private suspend fun showError(errorInfo: ErrorInfo) {
        // Example: a 410 shows the session-expired dialog with isTerminating false, so the flow
        // stays open. A 500 shows the error's own content with isTerminating true, and
        // onErrorDialogDismissed then finishes the flow.
        val (dialogContent, isTerminating) = errorInfo.responseCode.let {
            if (it == 410) Pair(
                DialogContent.Error(
                    title = StringOrResValue.ResValue(R.string.shared_errors_session_expired_title),
                    message = StringOrResValue.ResValue(R.string.shared_errors_session_expired_text)
                ), false
            )
            else Pair(errorInfo.dialogContent, true)
        }

        sendEffect(ShowErrorDialog(dialogContent, isTerminating))
        // The overlay is hidden only after the dialog effect is sent, which is why the failure
        // callbacks that delegate here do not hide it themselves.
        updateViewState { copy(isOverlayVisible = false) }
    }

    internal suspend fun handleUnexpectedOutput() {
        // The exception is only logged, not thrown. The flow then ends with a Finish built without
        // arguments.
        Timber.d(IllegalStateException("Unexpected output"))
        sendEffect(Finish())
    }

    /**
     * The cast throws if the input is not an UpdateEmailCoordinatorInput, and its email seeds the
     * state.
     */
    override fun createInitialState() = UpdateAddressCoordinatorStateHolder(
        (input as UpdateEmailCoordinatorInput).email
    )

    /**
     * The view state never derives from the state holder. It starts as a default
     * CoordinatorViewState and changes only through updateViewState, which in this class toggles
     * only isOverlayVisible.
     */
    override fun toViewState(state: UpdateAddressCoordinatorStateHolder) = CoordinatorViewState()
}
