/*
 * Hosts the transaction details screen. It renders TransactionDetailsScreen from the view model's
 * state flow and routes UI actions to viewModel.handleAction. It carries out emitted effects:
 * opening the rewards URL, opening a maps location, or passing an output up through sendOutput.
 * System back and page-view tracking are also handled here.
 */
package com.alleria.transactiondetails.impl.details

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels

import app.browser.launcher.BrowserLauncher
import app.navigation.sheet.ScreenContract
import com.alleria.transactiondetails.impl.R

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WalletTransactionDetailsFragment :
    Hilt_WalletTransactionDetailsFragment<
            WalletTransactionDetailsInput,
            DetailsState>(TRANSACTION_DETAILS_KEY), ScreenContract<DetailsViewEvent, WalletTransactionDetailsViewModel> {

    override val viewModel: WalletTransactionDetailsViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    override fun handleEffect(effect: DetailsViewEvent) {
        when (effect) {
            is GalriViaAction -> intentLauncher.openUrl(requireActivity(),
                getString(R.string.url_earned_rewards),
                false)
            is LaunchMapsIntent -> launchMapsIntent(effect)
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun launchMapsIntent(effect: LaunchMapsIntent) {
        // The geo: string built in handleActionSuspend is passed to openWebUrl unchanged.
        intentLauncher.openWebUrl(requireActivity(), effect.locationString)
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState
            .collectAsState() // collects view state
        // Keying remember on the view model keeps one method reference across recompositions, so
        // the screen is not handed a new lambda each time.
        val action = remember(viewModel) { viewModel::handleAction } // reference of method to trigger a VM action
        TransactionDetailsScreen(
            viewState = state,
            onActionPerformed = action,
        )
    }

    override fun onSystemBackClick() {
        // Back sends CloseClicked, the same output the error event sends.
        sendOutput(CloseClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("wallet:transactionDetails|root:pageview")
    }

    companion object {
        const val TRANSACTION_DETAILS_KEY = "transaction_details_key"
    }
}
