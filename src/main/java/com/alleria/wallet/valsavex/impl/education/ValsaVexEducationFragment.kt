/*
 * Hosts the education screen under EBT_CASH_EDUCATION_KEY, taking no input and reporting the
 * user's choice through sendOutput as a ValsaVexEducationOutput. A pageview is tracked once the
 * view is created.
 */
package com.alleria.wallet.valsavex.impl.education

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ValsaVexEducationFragment :
    Hilt_ValsaVexEducationFragment<NoInput, ValsaVexEducationOutput>(EBT_CASH_EDUCATION_KEY) {

    @Composable
    override fun ScreenContent() {
        EducationScreen(
            onClose = { sendOutput(ValsaVexEducationOutput.CloseClicked) },
            onContinue = { sendOutput(ValsaVexEducationOutput.ContinueClicked) },
        )
    }

    override fun onSystemBackClick() {
        // System back emits the same CloseClicked as the close button, so callers handle a single
        // close path.
        sendOutput(ValsaVexEducationOutput.CloseClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("valsaVex:addCard|education:pageview")
    }

    companion object {
        const val EBT_CASH_EDUCATION_KEY = "ebt_cash_education_key"
    }
}
