/*
 * Hosts the success screen in a fragment registered under GOOGLE_PAY_SUCCESS_KEY, and it takes no
 * input. It logs a pageview when its view is created. On continue, it logs a tap event and then
 * sends ContinueClicked as its output.
 */
package com.alleria.wallet.googlepay.impl.success

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput

class GooglePaySuccessFragment :
    Hilt_GooglePaySuccessFragment<NoInput, GooglePaySuccessOutput>(GOOGLE_PAY_SUCCESS_KEY) {

    companion object {
        const val GOOGLE_PAY_SUCCESS_KEY = "google_pay_success_key"
    }

    /**
     * Left empty, so the system back gesture does nothing on this screen.
     */
    override fun onSystemBackClick() {
        //Do nothing
    }

    @Composable
    override fun ScreenContent() {
        GooglePaySuccessScreen(
            onContinue = {
                eventTracker.trackEvent("onboardingV2:cardTypeVirtual|virtualCardAdded:continue.tap")
                sendOutput(GooglePaySuccessOutput.ContinueClicked)
            }
        )
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("onboardingV2:cardTypeVirtual|virtualCardAdded:pageview")
    }
}
