/*
 * Hosts the benefits marketplace landing screen. The Compose content draws the view model's state
 * and sends each UI action to the view model's handleAction. Back presses and each OutputEffect
 * from the view model leave the screen as outputs. When the view is created, a pageview is logged
 * once to the event tracker and once to Braze.
 */
package com.alleria.galvemex.impl.landing

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.braze.BrazeTracker
import app.navigation.sheet.ScreenContract
import app.signup.compose.MarketplaceScaffold
import app.signup.compose.collectAsScreenState
import com.alleria.navigation.api.state.NoInput
import javax.inject.Inject

/**
 * Landing page of the benefits marketplace; renders the view model's state and forwards its output effects.
 *  */
internal class GalveMexLandingFragment :
    Hilt_GalveMexLandingFragment<NoInput, GalveMexLandingOutput>
        (BENEFITS_MARKETPLACE_LANDING_KEY),
    ScreenContract<GalveMexLandingEffect, GalveMexLandingViewModel> {

    companion object {
        /**
         * Passed to the base fragment constructor as this screen's key.
         */
        const val BENEFITS_MARKETPLACE_LANDING_KEY = "benefits_marketplace_landing_key"
    }

    /**
     * The viewModels() delegate ties the view model to this fragment, so it outlives
     * recompositions and survives configuration changes.
     */
    override val viewModel: GalveMexLandingViewModel by viewModels()

    @Inject
    lateinit var brazeTracker: BrazeTracker

    override fun handleEffect(effect: GalveMexLandingEffect) {
        // OutputEffect is the only branch, so any other effect type is ignored.
        when (effect) {
            is OutputEffect -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        // Reading the state through the delegate makes ScreenContent recompose whenever the
        // collected state changes.
        val state by viewModel.state.collectAsScreenState()
        MarketplaceScaffold(state, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(GalveMexLandingOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both trackers get the same event name, so their pageview counts can be compared
        // directly.
        eventTracker.trackEvent("galveMex:landing|root:pageview")
        brazeTracker.logEvent("galveMex:landing|root:pageview")
    }
}
