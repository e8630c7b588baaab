/*
 * Shows the onboarding landing screen as three swipe pages, built from the input's landing
 * content, with sign-up and log-in actions. Each tap records a tracking event and then sends a
 * WhiteLabelLandingOutput under WHITE_LABEL_LANDING_KEY, which the coordinator activity forwards
 * to its view model. System back closes the whole activity instead of popping a screen.
 */
package com.alleria.onboarding.whitelabel.impl.landing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.alleria.androidextensions.api.util.StringOrResValue
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.collections.immutable.toImmutableList
import screen.ScreenEffects
import shared.ScreenContent
import app.onboarding.swipe.SwipePageContent
import app.onboarding.swipe.SwipePageModel

@AndroidEntryPoint
internal class WhiteLabelLandingFragment :
    Hilt_WhiteLabelLandingFragment<
        WhiteLabelLandingInput,
        WhiteLabelLandingOutput,
        >(WHITE_LABEL_LANDING_KEY) {

    @Composable
    override fun ScreenContent() {
        ScreenContent(
            contents =
                remember {
                    // Computed once and kept across recompositions, because remember has no keys
                    // here.
                    val landingContent = input.landingContent

                    // Exactly three pages, in a fixed order. The copy is wrapped as plain strings,
                    // not resource IDs.
                    SwipePageModel(
                        listOf(
                            SwipePageContent(
                                graphicRes = landingContent.imageResOne,
                                titleStringOrRes = StringOrResValue.StringValue(landingContent.copyOne),
                            ),
                            SwipePageContent(
                                graphicRes = landingContent.imageResTwo,
                                titleStringOrRes = StringOrResValue.StringValue(landingContent.copyTwo),
                            ),
                            SwipePageContent(
                                graphicRes = landingContent.imageResThree,
                                titleStringOrRes = StringOrResValue.StringValue(landingContent.copyThree),
                            ),
                        ).toImmutableList(),
                        true,
                        if (landingContent.applyImagePadding) {
                            // Used only when applyImagePadding is true; otherwise no image padding
                            // is passed at all.
                            PaddingValues(start = 50.dp, top = 72.dp, end = 50.dp, bottom = 24.dp)
                        } else {
                            null
                        },
                    )
                },
            fillMaxWidth = true,
            onSignUp =
                remember(this) {
                    {
                        // The event is tracked before the output is sent, so a tap is recorded
                        // even when the coordinator navigates away right after.
                        eventTracker.trackEvent("onboardingV2:splash|introScreen:signUp.tap")
                        sendOutput(WhiteLabelLandingOutput.SignUpClicked)
                    }
                },
            onLogIn =
                remember(this) {
                    {
                        eventTracker.trackEvent("onboardingV2:splash|introScreen:login.tap")
                        sendOutput(WhiteLabelLandingOutput.LogInClicked)
                    }
                },
        )
        ScreenEffects()
    }

    /**
     * The landing screen is the root with no back-stack entry, so back ends the whole onboarding
     * flow.
     */
    override fun onSystemBackClick() {
        requireActivity().finish()
    }

    companion object {
        /**
         * The coordinator activity listens under an identical string, so renaming one key breaks
         * the routing of results.
         */
        const val WHITE_LABEL_LANDING_KEY = "white_label_landing_key"
    }
}
