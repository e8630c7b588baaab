/*
 * Shows the screen that comes before identity verification and turns its taps into outputs for the
 * host. The close button and system back both depend on input.showClose, so when it is false the
 * user can only continue. Continue taps and page views are also logged to eventTracker.
 */
package com.alleria.wallet.onboarding.impl.signup.kyc

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput.CloseClicked
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput.ContinueClicked
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput
import ui.ifTrue

class KycPrecursorFragment : Hilt_KycPrecursorFragment<KycPrecursorInput, KycPrecursorOutput>(
    KYC_PRECURSOR_KEY,
) {

    companion object {
        const val KYC_PRECURSOR_KEY = "kyc_precursor_key"
    }

    @Composable
    override fun ScreenContent() {
        val showClose = input.showClose

        KycPrecursorScreen(
            // Close is only offered when the input allows it
            onCloseClick = showClose.ifTrue {
                sendOutput(CloseClicked)
            },
            onContinueClick = {
                eventTracker.trackEvent("onboardingV2:kyc|prePersona:continue.tap")
                sendOutput(ContinueClicked)
            },
        )
    }

    override fun onSystemBackClick() {
        // When close is not allowed, the back press sends no output, and no base back handling is
        // called here.
        if (input.showClose) {
            sendOutput(CloseClicked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, so a view rebuilt from the back stack logs
        // another page view.
        eventTracker.trackEvent("onboardingV2:kyc|prePersona:pageview")
    }
}
