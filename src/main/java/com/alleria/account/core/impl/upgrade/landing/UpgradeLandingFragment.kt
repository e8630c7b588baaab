/*
 * Shows the upgrade landing Compose screen and turns its continue and close taps, plus system
 * back, into outputs sent under UPGRADE_LANDING_KEY. ValteTecCoordinatorActivity listens on that
 * key and passes each output to its view model. Continue taps and every resume are also sent to
 * the event tracker.
 */
package com.alleria.account.core.impl.upgrade.landing

import app.dialog.state.ParcelableEvent
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import ui.UpgradeLandingScreen

@AndroidEntryPoint
internal class UpgradeLandingFragment :
    Hilt_UpgradeLandingFragment<NoInput, UpgradeLandingFragment.Companion.UpgradeLandingOutput>(UPGRADE_LANDING_KEY) {

    companion object {
        /**
         * The result listener is registered with this same constant, so any output sent under
         * another key would not reach the activity.
         */
        const val UPGRADE_LANDING_KEY = "upgrade_landing_key"

        sealed interface UpgradeLandingOutput : ParcelableEvent {
            @Parcelize
            data object ContinueClicked : UpgradeLandingOutput

            @Parcelize
            data object CloseClicked : UpgradeLandingOutput
        }
    }

    @Composable
    override fun ScreenContent() {
        UpgradeLandingScreen(
            onContinueClick = {
                eventTracker.trackEvent("account:essentialToPremierUpgrade|upgradeInfo:primary.tap")
                sendOutput(UpgradeLandingOutput.ContinueClicked)
            },
            onCloseClick = { sendOutput(UpgradeLandingOutput.CloseClicked) }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including a return to this screen from a later one, so the page
        // view can be counted more than once.
        eventTracker.trackEvent("account:essentialToPremierUpgrade|upgradeInfo:pageview")
    }

    override fun onSystemBackClick() {
        // System back sends the same output as the close button, so it is handled like a close.
        sendOutput(UpgradeLandingOutput.CloseClicked)
    }
}
