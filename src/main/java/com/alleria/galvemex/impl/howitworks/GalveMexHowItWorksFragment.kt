/*
 * Shows the how-it-works Compose screen. Tapped links open in a browser, and both the screen's
 * close button and the system back button send the same close event.
 */
package com.alleria.galvemex.impl.howitworks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import benefitshowitworksui.HowItWorksScreen
import app.browser.launcher.BrowserLauncher
import com.alleria.navigation.api.state.NoInput
import javax.inject.Inject

class GalveMexHowItWorksFragment :
    Hilt_GalveMexHowItWorksFragment<NoInput, GalveMexHowItWorksOutput>(
        BENEFITS_MARKETPLACE_HOW_IT_WORKS_KEY
    ) {

    companion object {
        const val BENEFITS_MARKETPLACE_HOW_IT_WORKS_KEY = "benefits_marketplace_how_it_works_key"
    }

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    /**
     * Opens the URL against the hosting activity; requireActivity throws if the fragment is not
     * attached.
     */
    private fun launchBrowserIntent(url: String) {
        intentLauncher.openUrl(
            requireActivity(),
            url,
            false
        )
    }

    @Composable
    override fun ScreenContent() {
        // Keyed on the fragment, so recomposition reuses one callback instance instead of making a
        // new lambda each time.
        val onLinkClicked = remember(this) {
            { url: String -> launchBrowserIntent(url) }
        }
        val onCloseClicked = remember(this) {
            { sendOutput(GalveMexHowItWorksOutput.CloseClicked) }
        }
        HowItWorksScreen(
            onLinkClicked,
            onCloseClicked
        )
    }

    override fun onSystemBackClick() {
        sendOutput(GalveMexHowItWorksOutput.CloseClicked)
    }
}
