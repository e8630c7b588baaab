/*
 * Shows the instant-card number entry Compose screen and turns its continue, back and close
 * callbacks into outputs sent with sendOutput. Only Continue carries a value, the one the screen
 * passes to onContinue.
 */
package com.alleria.wallet.cardactivation.impl.instantcard.numberentry

import androidx.compose.runtime.Composable
import cardactivationscreens.InstantCardNumberEntryScreen
import com.alleria.navigation.api.state.NoInput

class InstantCardNumberEntryFragment :
    Hilt_InstantCardNumberEntryFragment<NoInput, InstantCardNumberEntryOutput>(INSTANT_CARD_NUMBER_ENTRY_KEY) {

    @Composable
    override fun ScreenContent() {
        InstantCardNumberEntryScreen(
            onContinue = { sendOutput(InstantCardNumberEntryOutput.Continue(it)) },
            onBackClick = { sendOutput(InstantCardNumberEntryOutput.BackClicked) },
            onCloseClick = { sendOutput(InstantCardNumberEntryOutput.CloseClicked) },
        )
    }

    /**
     * System back sends the same BackClicked output as the on-screen back button, so both are
     * handled alike.
     */
    override fun onSystemBackClick() {
        sendOutput(InstantCardNumberEntryOutput.BackClicked)
    }

    companion object {

        /**
         * Key passed to the generated base class for this screen.
         */
        const val INSTANT_CARD_NUMBER_ENTRY_KEY = "instant_card_number_entry_key"
    }
}
