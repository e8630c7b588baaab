/*
 * Shows the prompt and turns each choice into an output sent under GOOGLE_PAY_PROMPT_KEY, which
 * the coordinator activity forwards to its view model. Adding to the device sends
 * AddCardToGooglePayClicked; completing later sends AddToGooglePayLaterClicked. A tracking event
 * is logged before each tapped output and on page view.
 */
package com.alleria.wallet.googlepay.impl.prompt

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable

import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint

/**
 * Prompt where the user can add the card to Google Pay or complete the flow later.
 */
@AndroidEntryPoint
class GooglePayPromptFragment :
    Hilt_GooglePayPromptFragment<NoInput, PromptFragmentOutput>(GOOGLE_PAY_PROMPT_KEY) {

    @Composable
    override fun ScreenContent() {
        GooglePayPromptScreen(
            onCompleteLater = {
                eventTracker.trackEvent("onboardingV2:cardTypeVirtual|virtualCardAdd:completeLater.tap")
                sendOutput(
                    AddToGooglePayLaterClicked)
            },
            onAddToDevice = {
                eventTracker.trackEvent("onboardingV2:cardTypeVirtual|virtualCardAdd:addToDeviceWallet")
                sendOutput(
                    AddCardToGooglePayClicked)
            },
        )
    }

    /**
     * System back counts as "complete later" but logs no tracking event.
     */
    override fun onSystemBackClick() = sendOutput(AddToGooglePayLaterClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("onboardingV2:cardTypeVirtual|virtualCardAdd:pageview")
    }

    companion object {
        /**
         * The coordinator registers its prompt handler under this same key, so both sides must
         * agree on it.
         */
        const val GOOGLE_PAY_PROMPT_KEY = "google_pay_prompt_key"
    }
}
