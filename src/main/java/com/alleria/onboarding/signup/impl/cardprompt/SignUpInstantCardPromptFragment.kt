package com.alleria.onboarding.signup.impl.cardprompt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.AppButton
import app.ui5.BodyText
import app.ui5.TitleText
import com.alleria.navigation.api.state.NoInput

/**
 * Sign-up step asking whether the user already holds an instant card: with one, sign-up goes on
 * to activate it; without, it goes on to the organization search.
 */
class SignUpInstantCardPromptFragment :
    Hilt_SignUpInstantCardPromptFragment<NoInput, SignUpInstantCardPromptOutput>(SIGN_UP_INSTANT_CARD_PROMPT_KEY) {

    @Composable
    override fun ScreenContent() {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            TitleText(text = stringResource(R.string.sign_up_instant_card_prompt_title))
            Spacer(Modifier.height(12.dp))
            BodyText(text = stringResource(R.string.sign_up_instant_card_prompt_body))
            Spacer(Modifier.height(32.dp))
            AppButton(
                text = stringResource(R.string.sign_up_instant_card_prompt_has_card),
                onClick = { continueWithCard(this@SignUpInstantCardPromptFragment) },
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(12.dp))
            AppButton(
                text = stringResource(R.string.sign_up_instant_card_prompt_no_card),
                onClick = { continueWithoutCard(this@SignUpInstantCardPromptFragment) },
                modifier = Modifier.fillMaxWidth(),
                outlined = true,
            )
        }
    }

    override fun onSystemBackClick() {
        navigateBackFromScreen(this)
    }

    companion object {
        /** Result key the sign-up coordinator listens on. */
        const val SIGN_UP_INSTANT_CARD_PROMPT_KEY = "sign_up_instant_card_prompt_key"

        @JvmStatic
        fun navigateBackFromScreen(fragment: SignUpInstantCardPromptFragment) {
            fragment.sendOutput(SignUpInstantCardPromptOutput.BackClicked)
        }

        @JvmStatic
        fun continueWithCard(fragment: SignUpInstantCardPromptFragment) {
            fragment.sendOutput(SignUpInstantCardPromptOutput.Continue(hasCard = true))
        }

        @JvmStatic
        fun continueWithoutCard(fragment: SignUpInstantCardPromptFragment) {
            fragment.sendOutput(SignUpInstantCardPromptOutput.Continue(hasCard = false))
        }
    }
}
