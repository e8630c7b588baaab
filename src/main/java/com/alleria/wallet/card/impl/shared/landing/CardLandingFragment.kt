/*
 * Shows the card landing screen in a Hilt fragment keyed by CARD_ORDER_LANDING_KEY and reports its
 * two button taps to the caller as outputs, while system back does nothing.
 */
package com.alleria.wallet.card.impl.shared.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alleria.wallet.card.api.shared.landing.CardLandingInput
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.wallet.card.impl.shared.CardLandingScreen

@AndroidEntryPoint
class CardLandingFragment :
    Hilt_CardLandingFragment<CardLandingInput, CardLandingOutput>(CARD_ORDER_LANDING_KEY) {

    override val handlesSystemBackClick = false

    @Composable
    override fun ScreenContent() {
        // remember builds the screen state from input once and keeps it across recompositions
        // instead of rebuilding it on each one.
        val state = remember { input.buildScreen() }

        CardLandingScreen(
            state = state,
            onButtonClicked = { sendOutput(CardLandingOutput.ButtonClicked) },
            onCloseClicked = { sendOutput(CardLandingOutput.CloseClicked) },
        )
    }

    override fun onSystemBackClick() {
        // Do nothing
    }

    companion object {
        const val CARD_ORDER_LANDING_KEY = "card_order_landing_key"
    }
}
