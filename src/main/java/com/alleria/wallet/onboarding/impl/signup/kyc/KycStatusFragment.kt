package com.alleria.wallet.onboarding.impl.signup.kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput.CloseClicked
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput.ContinueClicked
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput.TertiaryClicked
import app.ui5.AlreadyActiveScreen as GenericScreen
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput

class KycStatusFragment : Hilt_KycStatusFragment<KycStatusInput, KycStatusOutput>(
    KYC_STATUS_KEY,
) {

    companion object {
        const val KYC_STATUS_KEY = "kyc_status_key"
    }

    @Composable
    override fun ScreenContent() {
        val viewState = input.viewState
        val context = LocalContext.current
        GenericScreen(
            title = context.getString(viewState.titleRes),
            description = context.getString(viewState.subtitleRes),
        ) {
            headerIcon = viewState.drawable
            setInsetPadding(input.insetPadding)
            // The second subtitle is optional; when absent, no input text is set.
            if (viewState.subtitle2Res != 0) setInputText(context.getString(viewState.subtitle2Res), true)
            // The tertiary label and button come as a pair; the tertiary tap reports the viewState
            // it was shown with, so the receiver can tell which status screen raised it.
            val tertiaryLabelRes = viewState.tertiaryLabelRes
            val tertiaryButtonRes = viewState.tertiaryButtonRes
            if (tertiaryLabelRes != null && tertiaryButtonRes != null) {
                bodyText = context.getString(tertiaryLabelRes)
                setLabel(context.getString(tertiaryButtonRes)) { sendOutput(TertiaryClicked(viewState)) }
            }
            // Without a button, no continue action is offered and ContinueClicked is never sent
            // from this screen.
            if (viewState.showButton) {
                setPrimaryButton(
                    text = context.getString(viewState.buttonLabelRes),
                    onClick = { sendOutput(ContinueClicked(viewState)) },
                )
            }

            if (viewState.showClose) {
                setTopBar(
                    endAction = {
                        sendOutput(CloseClicked(viewState))
                    },
                )
            }
        }
    }

    /**
     * System back mirrors the header close button: with no close button, back does nothing and the
     * user stays on this status screen.
     */
    override fun onSystemBackClick() {
        if (input.viewState.showClose) {
            sendOutput(CloseClicked(input.viewState))
        }
    }
}
