/*
 * Shows the instant transfer upsell screen in Compose and returns the user's choice to its host as
 * a fragment result under INSTANT_TRANSFER_UPSELL_KEY. The view model drives the screen.
 * ScreenContent renders viewState and forwards UI actions to handleAction. handleEffect either
 * sends an output or opens a URL in the browser. System back sends Cancel, so leaving by back
 * still gives the host an answer.
 */
package com.alleria.wallet.withdraw.impl.instanttransfer

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.navigation.sheet.ScreenContract
import app.browser.launcher.BrowserLauncher
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.collectAsState
import javax.inject.Inject

import app.ui.events.InstantTransferUpsellEffect
import app.ui.events.InstantTransferUpsellViewModel
import app.ui.events.LaunchBrowserIntent
import app.ui.events.SendOutput

@AndroidEntryPoint
internal class InstantTransferUpsellFragment :
    Hilt_InstantTransferUpsellFragment<
            InstantTransferUpsellInput,
            InstantTransferUpsellOutput
            >(
        INSTANT_TRANSFER_UPSELL_KEY
    ), ScreenContract<InstantTransferUpsellEffect, InstantTransferUpsellViewModel> {

    override val viewModel: InstantTransferUpsellViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    override fun handleEffect(effect: InstantTransferUpsellEffect) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is LaunchBrowserIntent -> intentLauncher.openUrl(requireActivity(), effect.url, false)
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen whenever viewState emits a new state.
        InstantTransferUpsellScreen(
            state = viewModel.viewState.collectAsState().value,
            onUiAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        sendOutput(InstantTransferUpsellOutput.Cancel)
    }

    companion object {
        /**
         * Must equal the key the coordinator registers its handler with; otherwise that handler
         * never receives this screen's output.
         */
        const val INSTANT_TRANSFER_UPSELL_KEY = "instant_transfer_upsell_key"
    }
}
