/*
 * Renders the paycard requirements screen and turns each of its close, continue and back actions
 * into its own PaycardRequirementsOutput, sent through sendOutput.
 */
package com.alleria.wallet.onboarding.impl.signup.paycardrequirements

import androidx.compose.runtime.Composable
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsInput
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput

import ui.ifTrue

class PaycardRequirementsFragment : Hilt_PaycardRequirementsFragment<PaycardRequirementsInput, PaycardRequirementsOutput>(PAYCARD_REQUIREMENTS_KEY) {

    @Composable
    override fun ScreenContent() = RequirementsScreen.Content(
        onCloseClicked = input.showClose.ifTrue {
            sendOutput(PaycardRequirementsOutput.CloseClicked)
        },
        onContinueClicked = {
            sendOutput(PaycardRequirementsOutput.ContinueClicked)
        },
        onBackClicked = {
            sendOutput(PaycardRequirementsOutput.BackClicked)
        },
    )

    /**
     * System back sends the same BackClicked output as the on-screen back action, so the receiver
     * handles both alike.
     */
    override fun onSystemBackClick() = sendOutput(PaycardRequirementsOutput.BackClicked)

    companion object {
        // This key is passed to the base class constructor and identifies this screen.
        const val PAYCARD_REQUIREMENTS_KEY = "paycard_requirements_key"
    }
}
