/*
 * Turns phone code screen actions into analytics events, output effects and view state changes.
 * The initial state holder keeps only the resend analytics event name from the input, while
 * toViewState rebuilds everything else from the input each time. onAction runs each action in a
 * coroutine on the injected dispatcher, tracking an event where one applies, sending a SendOutput
 * effect or updating the view state.
 */
package app.dispatch9

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PhoneCodeEntryViewModel(
    private val analytics: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val scope: CoroutineDispatcher,
) : BaseViewModel<PhoneCodeEntryStateHolder, PhoneCodeEntryViewState>(savedStateHandle) {
    /**
     * The input must be a PhoneCodeEntryInput or the cast throws.
     */
    override fun createInitialState(): PhoneCodeEntryStateHolder {
        return PhoneCodeEntryStateHolder((input as PhoneCodeEntryInput).resendClickedEvent)
    }

    /**
     * isResendTimeout starts true and showBottomSheet starts false; these are the two flags that
     * onAction later changes through updateViewState.
     */
    override fun toViewState(stateHolder: PhoneCodeEntryStateHolder): PhoneCodeEntryViewState {
        val input = input as PhoneCodeEntryInput
        return PhoneCodeEntryViewState(
            showClose = input.showClose,
            phoneNumber = input.phoneNumber,
            titleRes = input.titleRes,
            showGetHelp = input.showGetHelp,
            sheetTitleRes = input.sheetTitleRes,
            showSheetSignUpRow = input.showSheetSignUpRow,
            showSheetTroubleshootingRow = input.showSheetTroubleshootingRow,
            isResendTimeout = true,
            showBottomSheet = false,
        )
    }

    fun onAction(action: PhoneCodeEvent) {
        // Work is launched on viewModelScope, so pending actions are cancelled when the view model
        // is cleared.
        viewModelScope.launch(scope) {
            when (action) {
                is BackClickedAction -> {
                    analytics.trackEvent("onboardingV2:contactInfo|phoneNumberPin:back.tap")
                    sendEffect(SendOutput(PhoneCodeEntryOutput.BackClicked))
                }
                is CloseClickedAction -> {
                    // Close sends its output without tracking any event.
                    sendEffect(SendOutput(PhoneCodeEntryOutput.CloseClicked))
                }
                is HandleContinueClick -> {
                    analytics.trackEvent("onboardingV2:contactInfo|phoneNumberPin:verify.tap")
                    sendEffect(SendOutput(PhoneCodeEntryOutput.ContinueClicked(action.code)))
                }
                is RetryAction -> {
                    // The event name comes from the state holder, so each input can choose which
                    // event a resend tracks.
                    analytics.trackEvent(currentState().resendClickedEvent)
                    sendEffect(SendOutput(PhoneCodeEntryOutput.ResendCodeClicked))
                    // A resend also closes the bottom sheet.
                    updateViewState { copy(showBottomSheet = false) }
                }
                is SetResendTimeoutEvent -> {
                    // Only the resend timeout flag changes here; no event or effect is sent.
                    updateViewState { copy(isResendTimeout = action.isActive) }
                }
                is ChangePhoneNumberClickedAction -> {
                    analytics.trackEvent("onboardingV2:logIn|getHelp:changePhoneNumber.tap")
                    sendEffect(SendOutput(PhoneCodeEntryOutput.ChangePhoneNumberClicked))
                }
                is SignUpClickedAction -> {
                    analytics.trackEvent("onboardingV2:logIn|getHelp:signUp.tap")
                    sendEffect(SendOutput(PhoneCodeEntryOutput.SignUpClicked))
                }
                is ViewTroubleshootingClickedAction -> {
                    analytics.trackEvent("onboardingV2:logIn|getHelp:troubleshoot.tap")
                    sendEffect(SendOutput(PhoneCodeEntryOutput.ViewTroubleshootingClicked))
                }
                is ShowBottomSheetEvent -> {
                    updateViewState { copy(showBottomSheet = action.showBottomSheet) }
                }
            }
        }
    }

    /**
     * Runs initialize() once as the last step of construction, after every property of this class
     * is set.
     */
    init {
        initialize()
    }
}
