/*
 * Shows the card order selection Compose screen and maps its continue and close callbacks to
 * outputs; this screen offers no back callback.
 */
package com.alleria.wallet.cardactivation.impl.selection

import androidx.compose.runtime.Composable
import cardactivationscreens.CardOrderSelectionScreen
import com.alleria.navigation.api.state.NoInput

class CardOrderSelectionFragment :
    Hilt_CardOrderSelectionFragment<NoInput, CardOrderSelectionOutput>(CARD_ORDER_SELECTION_KEY) {

    @Composable
    override fun ScreenContent() {
        CardOrderSelectionScreen(
            onContinue = { sendOutput(CardOrderSelectionOutput.Continue(it)) },
            onCloseClick = { sendOutput(CardOrderSelectionOutput.CloseClicked) },
        )
    }

    /**
     * There is no BackClicked output, so system back sends CloseClicked and is treated like the
     * close button.
     */
    override fun onSystemBackClick() {
        sendOutput(CardOrderSelectionOutput.CloseClicked)
    }

    companion object {

        const val CARD_ORDER_SELECTION_KEY = "card_order_selection_key"
    }
}
