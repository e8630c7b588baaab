/*
 * View model of the phone number entry screen. It holds no state of its own: the holder is always
 * NoStateHolder, and the view state is built from the screen input with loading off and the
 * default country code. Screen actions go to handleAction, which hands each one to a new
 * PhoneNumberEntryEffectHandler. That handler emits outputs, updates view state or tracks events
 * through this view model.
 */
package app.onboarding.phonenumber

import androidx.lifecycle.SavedStateHandle

import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput

import analytics.EventTracker

import app.mvi.BaseViewModel
import app.dialog.state.DialogType
import app.dialog.state.ViewState

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PhoneNumberEntryViewModel(
    internal val analytics: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val stateScope: CoroutineScope
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {
    init {
        this.initialize()
    }

    override fun createInitialState(): DialogType {
        return NoStateHolder
    }

    override fun toViewState(stateHolder: DialogType): ViewState {
        // The cast throws if a holder other than NoStateHolder ever reaches here.
        stateHolder as NoStateHolder
        val input = this.input as PhoneNumberEntryInput
        return PhoneNumberEntryViewState(
            isLoading = false,
            titleRes = input.titleRes,
            viewHeaderRes = input.viewHeaderRes,
            subtitleRes = input.subtitleRes,
            buttonDisabledText = input.buttonDisabledText,
            buttonEnabledText = input.buttonEnabledText,
            showBack = input.showBack,
            showClose = input.showClose,
            showMessagingRatesDisclaimer = input.showMessagingRatesDisclaimer,
            countryCode = CountryCode.Companion.defaultCountry,
            suggestedPhoneNumber = input.suggestedPhoneNumber,
            showFindAccount = input.showFindAccount
        )
    }

    /** Runs each screen action in the view model's scope. */
    fun handleAction(action: RetryAction) {
        // A fresh handler is made per action, and viewModelScope cancels unfinished handlers when
        // the view model is cleared.
        viewModelScope.launch { PhoneNumberEntryEffectHandler(action, this@PhoneNumberEntryViewModel).handle() }
    }
}
