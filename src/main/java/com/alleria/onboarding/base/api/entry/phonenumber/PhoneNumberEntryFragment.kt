/*
 * Hosts the phone number entry screen. It draws the view model's state as Compose content and
 * passes user actions back to the view model. It turns view model effects and the system back
 * press into outputs for the screen's owner, keyed by PHONE_NUMBER_ENTRY_KEY.
 */
package com.alleria.onboarding.base.api.entry.phonenumber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding.phonenumber.PhoneNumberEntryEffect
import app.onboarding.phonenumber.PhoneNumberEntryViewModel
import app.onboarding.phonenumber.SendOutput
import app.navigation.sheet.ScreenContract
import app.ui5.ViewStateContent
import app.onboarding.phonenumber.PhoneNumberEntryViewState

@AndroidEntryPoint
class PhoneNumberEntryFragment :
    Hilt_PhoneNumberEntryFragment<PhoneNumberEntryInput, PhoneNumberEntryOutput>(PHONE_NUMBER_ENTRY_KEY),
    ScreenContract<PhoneNumberEntryEffect, PhoneNumberEntryViewModel> {

    override val viewModel: PhoneNumberEntryViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        // The collected state is cast to PhoneNumberEntryViewState, so a view model emitting any
        // other state type would throw ClassCastException during composition.
        ViewStateContent(
            state = state as PhoneNumberEntryViewState,
            onAction = viewModel::handleAction
        )
    }

    override fun handleEffect(effect: PhoneNumberEntryEffect) {
        // SendOutput is the only effect handled, and its output is forwarded unchanged to the
        // screen's owner.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
        }
    }

    override fun onSystemBackClick() {
        sendOutput(PhoneNumberEntryOutput.BackClicked)
    }

    companion object {
        const val PHONE_NUMBER_ENTRY_KEY = "phone_number_entry_key"
    }
}
