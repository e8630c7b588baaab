/*
 * Shows the card entry screen and turns each user action, plus the system back press, into an
 * output event sent through sendOutput, while the input decides whether a back action is offered.
 */
package com.alleria.wallet.valsavex.impl.cardentry

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import util.takeIfTrue

@AndroidEntryPoint
class ValsaVexCardEntryFragment :
    Hilt_ValsaVexCardEntryFragment<ValsaVexCardEntryInput, ValsaVexCardEntryOutput>(EBT_CASH_CARD_ENTRY_KEY) {

    companion object {
        /**
         * Passed to the base class constructor as this fragment's key.
         */
        const val EBT_CASH_CARD_ENTRY_KEY = "ebt_cash_card_entry_key"
    }

    @Composable
    override fun ScreenContent() {
        val showBack = input.showBack
        CardEntryScreen(
            // The back action is only handed to the screen when the input asks for it.
            onBackClicked = showBack.takeIfTrue { sendOutput(ValsaVexCardEntryOutput.BackClicked) },
            onCloseClicked = { sendOutput(ValsaVexCardEntryOutput.CloseClicked) },
            onContinueClicked = { cardNumber ->
                sendOutput(ValsaVexCardEntryOutput.ContinueClicked(cardNumber))
            }
        )
    }

    /**
     * System back always sends BackClicked, even when showBack is false and the screen gets no
     * back action.
     */
    override fun onSystemBackClick() {
        sendOutput(ValsaVexCardEntryOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class has set up the view, so the page view is tracked each time the
        // view is created.
        eventTracker.trackEvent("valsaVex:addCard|cardInfo:pageview")
    }
}
