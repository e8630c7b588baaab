/*
 * Shows the intro Compose screen. Its close and get-started buttons become output events, and its
 * help action opens a support page in a browser. The input decides whether the close button
 * appears, and system back sends the same close event as that button.
 */
package com.alleria.galvemex.impl.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.intro.compose.BenefitsIntroEvents
import app.intro.compose.IntroScreen
import app.browser.launcher.BrowserLauncher
import com.alleria.galvemex.impl.R
import javax.inject.Inject

class GalveMexIntroFragment :
    Hilt_GalveMexIntroFragment<GalveMexIntroInput, BenefitsIntroEvents>(
        BENEFITS_MARKETPLACE_INTRO_KEY,
    ) {
    companion object {
        const val BENEFITS_MARKETPLACE_INTRO_KEY = "benefits_marketplace_intro_key"
    }

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    /**
     * The support URL is read from a string resource, so it can vary by locale or resource
     * configuration.
     */
    private fun launchBrowserIntent() {
        intentLauncher.openUrl(
            requireActivity(),
            getString(R.string.intro_optionsMarketplaceIntro_support_url),
            false,
        )
    }

    @Composable
    override fun ScreenContent() {
        // Destructuring takes the input's first property, showClose, which defaults to false.
        val (showClose) = input

        val onCloseClicked = remember(this) {
            { sendOutput(GalveMexIntroOutput.CloseClicked) }
        }

        val onGetStartedClicked = remember(this) {
            { sendOutput(GalveMexIntroOutput.GetStartedClicked) }
        }

        val onHelpClicked = remember(this) {
            { launchBrowserIntent() }
        }

        IntroScreen(
            onCloseClicked,
            onGetStartedClicked,
            showClose,
            onHelpClicked,
        )
    }

    override fun onSystemBackClick() {
        sendOutput(GalveMexIntroOutput.CloseClicked)
    }
}
