/*
 * Shows a sign-up redirect screen built from a SignUpRedirectInput and reports each user action as
 * a SignUpRedirectOutput. The fragment passes SIGN_UP_REDIRECT_KEY to its base class and draws one
 * BulletedInfoCard from the input fields. Each callback, including the system back press, only
 * calls sendOutput with a fixed output object.
 */
package com.alleria.onboarding.base.api.redirect

import androidx.compose.runtime.Composable
import com.alleria.onboarding.base.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui5.BulletedInfoCard
import kotlinx.collections.immutable.toImmutableList
import utils.lazyGetHelpAction

@AndroidEntryPoint
class SignUpRedirectFragment :
    Hilt_SignUpRedirectFragment<SignUpRedirectInput, SignUpRedirectOutput>(SIGN_UP_REDIRECT_KEY) {

    /**
     * System back and the card's close action both send CloseClicked, so whoever receives the
     * output cannot tell them apart.
     */
    override fun onSystemBackClick() {
        sendOutput(SignUpRedirectOutput.CloseClicked)
    }

    @Composable
    override fun ScreenContent() {
        // A null imageRes in the input falls back to a drawable bundled with this module.
        BulletedInfoCard(
            imageRes = input.imageRes ?: R.drawable.img_heart_error,
            logoUrl = input.logoUrl,
            description = input.headerText,
            bulletPoints = input.bulletTexts.toImmutableList(),
            buttonText = input.redirectButtonText,
            onButtonClick = { sendOutput(SignUpRedirectOutput.ButtonClicked) },
            getHelpAction = lazyGetHelpAction(
                shouldShowGetHelpButton = input.showGetHelpButton,
                onGetHelpClick = { sendOutput(SignUpRedirectOutput.GetHelpClicked) },
            ),
            closeAction = { sendOutput(SignUpRedirectOutput.CloseClicked) },
        )
    }

    companion object {
        const val SIGN_UP_REDIRECT_KEY = "sign_up_redirect_key"
    }
}
