/*
 * Renders the manual payback confirmation screen in Compose from the view model's state and sends
 * every UI action back to viewModel.handleAction. Effects from the view model either pass their
 * output to sendOutput, keyed by MANUAL_PAYBACK_CONFIRMATION_KEY given to the base class, or open
 * an error dialog. Dismissing that dialog sends ResetSlidingViewAction back to the view model,
 * whose new state then reaches ScreenContent. The system back press emits CloseClicked through the
 * same output path.
 */
package com.alleria.ewa.manualpayback.impl.confirmation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import content.ManualPaybackConfirmationEffect
import content.ManualPaybackConfirmationViewModel
import content.ResetSlidingViewAction
import content.SendOutput
import content.ShowPaybackErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.sheet.ScreenContract
import content.ContentScreen

@AndroidEntryPoint
internal class ManualPaybackConfirmationFragment :
    Hilt_ManualPaybackConfirmationFragment<ManualPaybackConfirmationInput, ManualPaybackConfirmationOutput>(MANUAL_PAYBACK_CONFIRMATION_KEY),
    ScreenContract<ManualPaybackConfirmationEffect, ManualPaybackConfirmationViewModel> {

    override val viewModel: ManualPaybackConfirmationViewModel by viewModels()

    override fun handleEffect(effect: ManualPaybackConfirmationEffect) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowPaybackErrorDialog -> errorDialogShown(effect)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once per view creation, unlike the screen view that the base class logs on every
        // resume.
        eventTracker.trackEvent("ewa:earlyPayback|confirmation:pageview")
    }

    override fun onSystemBackClick() {
        // Back does not pop the screen here; it emits CloseClicked to the owner, the same as a
        // close click.
        sendOutput(ManualPaybackConfirmationOutput.CloseClicked)
    }

    /**
     * Screen views are logged on every resume (by BaseFragment.onResume), so returning from a
     * dialog or from the background logs again.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Called when we should show error dialog.
     * Dismissing the dialog resets the sliding view.
     * */
    private fun errorDialogShown(effect: ShowPaybackErrorDialog) {
        // Using childFragmentManager ties the dialog to this fragment, so it is removed together
        // with the fragment.
        SimpleDialog.showDialogContent(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = "ManualPaybackConfirmationFragment"
        ) {
            resetSlidingView()
        }
    }

    /**
     * Called to reset sliding view state.
     * */
    private fun resetSlidingView() {
        viewModel.handleAction(ResetSlidingViewAction)
    }

    @Composable
    override fun ScreenContent(){
        // Recomposes ContentScreen whenever viewState emits a new value.
        val state by viewModel.viewState.collectAsState()

        ContentScreen(
            state = state,
            actionHandler = viewModel::handleAction
        )
    }

    companion object {

        /**
         * The coordinator activity registers its result listener under this key, so confirmation
         * outputs only reach it while the two keys match.
         */
        const val MANUAL_PAYBACK_CONFIRMATION_KEY = "manual_payback_confirmation_key"
    }
}
