/*
 * Shows the rewards details screen in Compose and carries out the view model's effects. State
 * flows from viewState into RewardsDetailsContent, and effects reach handleEffect. There they open
 * a URL, the dialer or a location through the injected launcher, show an error dialog, or are
 * forwarded as an output. Both system back and the error dialog close the screen by sending
 * CloseClicked.
 */
package com.alleria.rewards.impl.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import javax.inject.Inject
import app.browser.launcher.BrowserLauncher
import app.offers.LaunchBusinessPhoneNumber
import app.offers.LaunchDirectionsApp
import app.offers.LaunchWebUrl
import app.offers.OfferOutput
import app.offers.RewardsDetailsViewModel
import app.offers.SendOutput
import app.offers.ShowErrorDialogAndClose
import app.navigation.sheet.ScreenContract
import app.offers.RewardsDetailsContent
import app.statements.ui.requestKey

internal class RewardsDetailsFragment :
    Hilt_RewardsDetailsFragment<RewardsDetailsInput, RewardsDetailsOutput>(REWARDS_DETAILS_KEY),
    ScreenContract<OfferOutput, RewardsDetailsViewModel> {
    override val viewModel: RewardsDetailsViewModel by viewModels()

    /**
     * Filled by injection; reading it before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var intentLauncher: BrowserLauncher

    companion object {

        const val REWARDS_DETAILS_KEY = "rewards_details_key"
    }

    override fun handleEffect(effect: OfferOutput) {
        // Each launch case calls requireActivity, which throws if the fragment is no longer
        // attached to an activity.
        when (effect) {
            is LaunchWebUrl -> intentLauncher.openUrl(requireActivity(), effect.url, false)
            is LaunchBusinessPhoneNumber -> intentLauncher.openDialer(
                requireActivity(),
                effect.number,
            )

            is LaunchDirectionsApp -> intentLauncher.openWebUrl(
                requireActivity(),
                effect.location,
            )

            is ShowErrorDialogAndClose -> effect.showErrorDialogAndClose()
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun ShowErrorDialogAndClose.showErrorDialogAndClose() {
        // The dialog is added to childFragmentManager, so it belongs to this fragment; its
        // callback sends CloseClicked, which closes the screen after the error.
        SimpleDialog.showDialogContent(
            dialogContent = dialogContent,
            tag = requestKey(),
            fragmentManager = childFragmentManager,
        ) { sendOutput(RewardsDetailsOutput.CloseClicked) }
    }

    @Composable
    override fun ScreenContent() {
        // Recomposes whenever viewState emits a new value, and every UI action is routed to the
        // view model's handleAction.
        val state by viewModel.viewState.collectAsState()
        RewardsDetailsContent(
            state = state,
            onAction = viewModel::handleAction,
        )
    }

    /**
     * Back produces the same CloseClicked output as the error dialog's callback.
     */
    override fun onSystemBackClick() {
        sendOutput(RewardsDetailsOutput.CloseClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }
}
