/*
 * Shows the confetti success screen built from its ConfettiSuccessInput and reports completion as
 * ContinueClicked. ScreenContent turns the input's labels into strings and passes them to
 * ConfettiSuccessContent as a view state. The button and the system back press both send the same
 * output with the input's tag, so the caller sees a single outcome whichever way the user leaves.
 */
package com.alleria.confettisuccess.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput

class ConfettiSuccessFragment : Hilt_ConfettiSuccessFragment<ConfettiSuccessInput, ConfettiSuccessOutput.ContinueClicked>(
    CONFETTI_SUCCESS_KEY,
) {
    companion object {
        const val CONFETTI_SUCCESS_KEY = "confetti_success_key"
    }

    @Composable
    override fun ScreenContent() {
        // remember has no keys, so the labels are resolved with the current context once, on first
        // composition, and recompositions reuse those strings.
        val viewState = remember {
            with(input) {
                val context = requireContext()
                ConfettiSuccessViewState(
                    imageRes = this.imageRes,
                    title = this.title.resolveLabel(context),
                    message = this.message.resolveLabel(context),
                    message2 = this.message2?.resolveLabel(context),
                    buttonText = this.buttonText.resolveLabel(context),
                )
            }
        }
        ConfettiSuccessContent(
            viewState = viewState,
            onCtaClick = {
                sendOutput(ConfettiSuccessOutput.ContinueClicked(tag = input.tag))
            },
        )
    }

    /**
     * Back is treated exactly like pressing the button, so the screen never closes without sending
     * an output.
     */
    override fun onSystemBackClick() {
        sendOutput(ConfettiSuccessOutput.ContinueClicked(tag = input.tag))
    }
}
