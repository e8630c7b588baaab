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

/**
 * A stateless screen: the view state comes from the navigation input, not from a state holder.
 */
internal class PhoneNumberEntryViewModel(
    internal val analytics: EventTracker,
    private val savedStateHandle: SavedStateHandle,
    private val stateScope: CoroutineScope
) : BaseViewModel(savedStateHandle) {
    init {
        // Set up at construction time, so the saved state handle and input must already be in
        // place.
        this.initialize()
    }

    public override fun getSavedStateHandle(): SavedStateHandle {
        return this.savedStateHandle
    }

    override fun initialStateHolder(): DialogType {
        return NoStateHolder
    }

    override fun buildViewState(stateHolder: DialogType): ViewState {
        // Any holder that is not NoStateHolder throws here, matching initialStateHolder.
        stateHolder as NoStateHolder
        val input = this.getInput() as PhoneNumberEntryInput
        // Loading is always off and the country starts at the default; a country picked later is
        // applied through updateState.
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
}
