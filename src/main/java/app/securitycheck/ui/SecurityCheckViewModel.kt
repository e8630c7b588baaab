/*
 * Drives a security-check dialog that shows where a verification notice was sent and which resend
 * control is offered. The state starts as a SecurityCheckStateHolder copied from the screen input,
 * and toViewState maps it to a SecurityCheckViewState. Later changes are emitted straight into the
 * view-state flow as copies of the current value with a few fields altered. User and lifecycle
 * actions enter through sendAction, which launches a coroutine and routes each action to one
 * suspend handler that sends events, effects or view-state updates. The handlers cast to the
 * concrete holder and view-state types, so they need toViewState to have already produced a
 * SecurityCheckViewState.
 */
package app.securitycheck.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.format.formatPhone
import app.mvi.BaseViewModel
import app.repository.UserLocalStorageRepository as UserRepository
import securitycheckui.BackClicked
import securitycheckui.StartResendTimeout
import securitycheckui.TroubleshootingClicked
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import com.alleria.securitycheck.impl.SecurityCheckStateHolder
import contact.ContactChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SecurityCheckViewModel internal constructor(
    private val userRepository: UserRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /** The close confirmation is asked for while the bottom sheet is shown. */
    fun onBottomSheetVisibilityChanged(visible: Boolean) {
        // Only a true value sends anything; hiding the sheet leaves state unchanged.
        if (visible) {
            sendAction(CloseClickedAction)
        }
    }

    /** The screen's first load looks up the contact method when the input gave none. */
    override fun load(isFirstLoad: Boolean) {
        // Later loads send nothing, so the contact lookup is requested only on the first load.
        if (isFirstLoad) sendAction(LoadContactMethod)
    }

    /**
     * Copies the five input fields into the holder; an input of any other type fails the cast.
     */
    override fun createInitialState(): DialogType =
        with(input as SecurityCheckInput) {
            SecurityCheckStateHolder(
                closeTitleRes = closeTitleRes,
                closeMessageRes = closeMessageRes,
                tertiaryButtonAction = tertiaryButtonAction,
                initialContactMethod = initialContactMethod,
                mfaNotificationType = mfaNotificationType,
            )
        }

    /**
     * The SMS and EMAIL branches differ only in texts, icon and which row flag is used. Example:
     * SMS with ResendLink gives isResendTimeoutButton true and the SMS row false; SMS with GetHelp
     * gives the SMS row true and the button false. The other channel's row is always false, and
     * showBottomSheet always starts false despite the local name.
     */
    override fun toViewState(state: DialogType): ViewState =
        with(state as SecurityCheckStateHolder) {
            when (state.mfaNotificationType) {
                ContactChannel.SMS -> {
                    val showBottomSheet = state.tertiaryButtonAction is SecurityCheckTertiaryButtonAction.ResendLink
                    SecurityCheckViewState(
                        titleRes = R.string.smp_sendNotification_checkYourText_titleText,
                        resendLabelRes = R.string.smp_sendNotification_didntGetText_bodyText,
                        iconRes = 2131231206,
                        contactMethod = state.initialContactMethod ?: "",
                        isResendTimeoutEmailRow = false,
                        isResendTimeoutSmsRow = !showBottomSheet,
                        isResendTimeoutButton = showBottomSheet,
                        tertiaryButtonAction = state.tertiaryButtonAction,
                        showBottomSheet = false,
                    )
                }
                ContactChannel.EMAIL -> {
                    val showBottomSheet = state.tertiaryButtonAction is SecurityCheckTertiaryButtonAction.ResendLink
                    SecurityCheckViewState(
                        titleRes = R.string.smp_sendNotification_checkYourEmail_titleText,
                        resendLabelRes = R.string.smp_sendNotification_didntGetEmail_bodyText,
                        iconRes = 2131231205,
                        contactMethod = state.initialContactMethod ?: "",
                        isResendTimeoutEmailRow = !showBottomSheet,
                        isResendTimeoutSmsRow = false,
                        isResendTimeoutButton = showBottomSheet,
                        tertiaryButtonAction = state.tertiaryButtonAction,
                        showBottomSheet = false,
                    )
                }
            }
        }

    /**
     * For an absent or empty contact method, reads the stored user data and emits a copy with only
     * contactMethod changed: the email as stored for EMAIL, the phone passed through formatPhone
     * for SMS.
     */
    suspend fun updateContactMethod() {
        val state = (getState() as SecurityCheckStateHolder)
        // contact method already provided, no need to load it from the user data
        if (!state.initialContactMethod.isNullOrEmpty()) return

        val notificationType = (getState() as SecurityCheckStateHolder).mfaNotificationType
        with(userRepository.getData()) {
            val method = when (notificationType) {
                ContactChannel.EMAIL -> userEmail
                ContactChannel.SMS -> userPhone.formatPhone()
            }

            _viewState.emit(
                (viewState.value as SecurityCheckViewState).copy(
                    contactMethod = method,
                )
            )
        }
    }

    /**
     * Sends a CloseClicked event carrying the holder's close title and message resources;
     * sendAction reaches it from both CloseClickedAction and BackClicked.
     */
    suspend fun requestResendLink() {
        val state = (getState() as SecurityCheckStateHolder)
        sendEvent(
            CloseClicked(
                state.closeTitleRes,
                state.closeMessageRes
            )
        )
    }

    /**
     * With a channel on the event, shows the resend notice, switches icon, title, label and
     * contact to that channel using the stored user data, and hides the bottom sheet. Without one,
     * the view state is left alone. Either way a ResendLinkClicked output follows. Example: holder
     * SMS, event EMAIL gives email texts and an output reporting EMAIL.
     */
    suspend fun handleResendLinkClicked(resendButtonClickEvent: HandleResendButtonClick) {
        // update row title and label
        resendButtonClickEvent.mfaNotificationType?.let {
            showResendNotice(ResendNotice(it))

            val userPrefs = userRepository.getData()
            val newState = (viewState.value as SecurityCheckViewState).copy(
                iconRes = when (it) {
                    ContactChannel.EMAIL -> 2131231205
                    ContactChannel.SMS -> 2131231206
                },
                titleRes = when (it) {
                    ContactChannel.EMAIL -> R.string.smp_sendNotification_checkYourEmail_titleText
                    ContactChannel.SMS -> R.string.smp_sendNotification_checkYourText_titleText
                },
                resendLabelRes = when (it) {
                    ContactChannel.EMAIL -> R.string.smp_sendNotification_didntGetEmail_bodyText
                    ContactChannel.SMS -> R.string.smp_sendNotification_didntGetText_bodyText
                },
                contactMethod = when (it) {
                    ContactChannel.EMAIL -> userPrefs.userEmail
                    ContactChannel.SMS -> userPrefs.userPhone.formatPhone()
                },
                showBottomSheet = false,
            )
            _viewState.emit(newState)
        }

        // notify that the resend link was clicked
        val notificationChannel = resendButtonClickEvent.mfaNotificationType
            ?: (getState() as SecurityCheckStateHolder).mfaNotificationType
        sendEvent(
            SendOutput(SecurityCheckOutput.ResendLinkClicked(notificationChannel))
        )
    }

    /**
     * Undoes what handleTertiaryButtonClicked set. A channel on the event clears that channel's
     * row flag; a null channel clears the button flag. Example: an EMAIL finish sets
     * isResendTimeoutEmailRow false and keeps the SMS row and button as they were.
     */
    suspend fun updateResendTimeoutState(timeoutFinishEvent: HandleResendTimeoutFinish) {
        with(timeoutFinishEvent) {
            mfaNotificationType?.let {
                when (it) {
                    ContactChannel.EMAIL -> _viewState.emit(
                        (viewState.value as SecurityCheckViewState)
                            .copy(isResendTimeoutEmailRow = false)
                    )
                    ContactChannel.SMS -> _viewState.emit(
                        (viewState.value as SecurityCheckViewState)
                            .copy(isResendTimeoutSmsRow = false)
                    )
                }
            } ?: run {
                _viewState.emit(
                    (viewState.value as SecurityCheckViewState)
                        .copy(isResendTimeoutButton = false)
                )
            }
        }
    }

    /**
     * Reached from RequestResendTimeout and StartResendTimeout. GetHelp turns on the row for the
     * holder's channel, while every other action turns on the resend button, matching which
     * control toViewState offered at start.
     */
    suspend fun handleTertiaryButtonClicked() {
        val state = (getState() as SecurityCheckStateHolder)
        when (state.tertiaryButtonAction) {
            is SecurityCheckTertiaryButtonAction.GetHelp -> {
                when (state.mfaNotificationType) {
                    ContactChannel.SMS -> _viewState.emit(
                        (viewState.value as SecurityCheckViewState)
                            .copy(isResendTimeoutSmsRow = true)
                    )
                    ContactChannel.EMAIL -> _viewState.emit(
                        (viewState.value as SecurityCheckViewState)
                            .copy(isResendTimeoutEmailRow = true)
                    )
                }
            }
            else -> {
                _viewState.emit(
                    (viewState.value as SecurityCheckViewState)
                        .copy(isResendTimeoutButton = true)
                )
            }
        }
    }

    /** A new code is on its way: the screen tells the user. */
    private fun showResendNotice(notice: ResendNotice) = sendEffect(notice)

    /**
     * Each call launches its own coroutine on the injected dispatcher in viewModelScope, so the
     * handler runs asynchronously and is cancelled with the scope; callers get no result back.
     */
    fun sendAction(action: BlockerAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                CloseClickedAction, BackClicked -> requestResendLink()
                LoadContactMethod -> updateContactMethod()
                RequestResendTimeout, StartResendTimeout -> handleTertiaryButtonClicked()
                TroubleshootingRequested -> sendEvent(TroubleshootingClicked)
                is HandleResendButtonClick -> handleResendLinkClicked(action)
                is HandleResendTimeoutFinish -> updateResendTimeoutState(action)
                is HandleShowBottomSheet -> _viewState.emit(
                    (viewState.value as SecurityCheckViewState).copy(showBottomSheet = action.showBottomSheet)
                )
            }
        }
    }

    /** Same as [sendAction]. */
    fun handleAction(action: BlockerAction) = sendAction(action)
}
