/*
 * Shows an error with a retry action, built from the input's DialogContent, and reports retry taps
 * as a TryAgainClicked output. ScreenContent and onViewCreated each resolve the title and message
 * from the same errorContent with the fragment context. As a result, the tracked error page
 * matches the text that is displayed.
 */
package com.alleria.generic.impl.error

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.generic.api.error.GenericErrorInput
import com.alleria.generic.api.error.GenericErrorOutput
import dagger.hilt.android.AndroidEntryPoint
import app.confetti.AccountStatusType
import app.ui5.ErrorWithRetry
import app.ui5.getDialogMessage
import app.ui5.getDialogTitle

@AndroidEntryPoint
internal class GenericErrorFragment :
    Hilt_GenericErrorFragment<GenericErrorInput, GenericErrorOutput>(
        GENERIC_ERROR_KEY,
    ) {
    companion object {
        const val GENERIC_ERROR_KEY = "generic_error_key"
    }

    @SuppressLint(("StringFormatInvalid"))
    @Composable
    override fun ScreenContent() {
        val message = getDialogMessage(input.errorContent, requireContext())

        ErrorWithRetry(
            message = message,
            title = getDialogTitle(input.errorContent, requireContext()),
            retryDescription = AccountStatusType.StatusBar,
            onRetry = {
                sendTryAgainClicked()
            },
        )
    }

    /**
     * The empty override means the system back key sends no output from this screen.
     */
    override fun onSystemBackClick() {
        // No Implementation
    }

    private fun sendTryAgainClicked() {
        sendOutput(GenericErrorOutput.TryAgainClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking runs each time the view is created, after the superclass setup, and passes the
        // class name as a fixed string.
        eventTracker.trackErrorPage(
            message = getDialogMessage(input.errorContent, requireContext()),
            title = getDialogTitle(input.errorContent, requireContext()),
            className = "GenericErrorFragment",
        )
    }
}
