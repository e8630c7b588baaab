/*
 * Hosts the savings intro screen under SAVINGS_INTRO_KEY, taking no input and forwarding screen
 * outputs through sendOutput; system back is treated as CloseClicked.
 */
package com.alleria.wallet.savings.impl.intro

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput

internal class SavingsIntroFragment(

) : Hilt_SavingsIntroFragment<NoInput, SavingsIntroOutput>(
    SAVINGS_INTRO_KEY,
) {
    @Composable
    override fun ScreenContent() {
        SavingsIntroScreen(output = ::sendOutput)
    }

    override fun onSystemBackClick() {
        sendOutput(CloseClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the education pageview once per view creation, after the base setup.
        eventTracker.trackEvent("savings:onboarding|education:pageview")
    }

    companion object {
        internal const val SAVINGS_INTRO_KEY = "savings_intro_key"
    }
}
