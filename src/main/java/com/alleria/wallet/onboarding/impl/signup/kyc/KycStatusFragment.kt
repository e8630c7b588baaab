package com.alleria.wallet.onboarding.impl.signup.kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput.CloseClicked
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput.ContinueClicked
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput.TertiaryClicked
import genericscreen.GenericScreen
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
            title = viewState.title(context),
            body = viewState.body(context),
        ) {
            iconRes = viewState.iconResId()
            setInsetPadding(input.insetPadding)
            // Subtitle text is optional; when absent, no input text is set.
            viewState.subtitleText(context)?.let { setInputText(it, enabled = true) }
            (if (viewState.primaryLabelRes() != null) {
                if (viewState.secondaryLabelRes() != null) {
                    Pair(
                        context.getString(viewState.primaryLabelRes()!!),
                        context.getString(
                            viewState.secondaryLabelRes()!!,
                        ),
                    )
                } else {
                    null
                }
            } else {
                null
            })?.let { labels ->
                placeholder = labels.first
                hint = labels.second
                // The tertiary tap reports the viewState it was shown with, so the receiver can
                // tell which status screen raised it.
                hintAction = { sendOutput(TertiaryClicked(viewState)) }
            }
            // Without a primary button resource, no continue action is offered and ContinueClicked
            // is never sent from this screen.
            if (viewState.hasPrimaryButton()) {
                setPrimaryButton(
                    text = context.getString(viewState.primaryButtonRes()),
                    onClick = { sendOutput(ContinueClicked(viewState)) },
                )
            }

            if (viewState.hasCloseButton()) {
                setHeaderInfo(
                    onBackClick = {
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
        if (input.viewState.hasCloseButton()) {
            sendOutput(CloseClicked(input.viewState))
        }
    }
}
