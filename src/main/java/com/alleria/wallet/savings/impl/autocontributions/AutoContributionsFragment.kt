/*
 * Shows the auto-contributions screen by rendering the view model's state through
 * AutoContributionsContent and passing each user action back to handleAction. One-off effects from
 * the view model arrive in handleEffect, which either shows a dialog or hands an
 * AutoContributionsOutput to the caller through sendOutput. When the user confirms the turn-off
 * dialog, the fragment sends another action back into the view model, so the view model decides
 * what happens next.
 */
package com.alleria.wallet.savings.impl.autocontributions

import com.alleria.wallet.savings.impl.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.sheet.ScreenContract
import app.dialog.state.ViewStateMarker

@AndroidEntryPoint
internal class AutoContributionsFragment : Hilt_AutoContributionsFragment<AutoContributionsInput, AutoContributionsOutput>(
    AUTO_CONTRIBUTIONS_KEY
), ScreenContract<ViewStateMarker, AutoContributionsViewModel> {

    /**
     * The view model is scoped to this fragment, so its state survives configuration changes.
     */
    override val viewModel: AutoContributionsViewModel by viewModels()

    override fun handleEffect(effect: ViewStateMarker) {
        // Effects of any other type match no branch and are ignored.
        when (effect) {
            is ShowErrorDialog -> showErrorDialog(effect)
            is ShowTurnOffConfirmation -> showTurnOffAutoContributionsConfirmationDialog()
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // This dialog is attached to the activity's fragment manager, while the turn-off
        // confirmation uses this fragment's child manager.
        SimpleDialog.showDialogContent(
            dialogContent = effect.dialogContent,
            fragmentManager = requireActivity().supportFragmentManager,
            tag = "AutoContributionsFragment"
        )
    }

    private fun showTurnOffAutoContributionsConfirmationDialog() {
        SimpleDialog.showCustomDialog(
            getString(R.string.savings_auto_contributions_turn_off_title),
            getString(R.string.savings_auto_contributions_turn_off_message),
            getString(R.string.savings_dialog_confirm),
            getString(R.string.savings_dialog_cancel),
            // Confirming the dialog turns auto contributions off
            positiveAction = { viewModel.handleAction(HandleTurnOffAutoContributionsClick(true)) },
            tag = "AutoContributionsFragment",
            fragmentManager = childFragmentManager,
        )
    }

    @Composable
    override fun ScreenContent() {
        // The screen recomposes whenever the view model publishes a new state, but showBack comes
        // from the navigation input, not from that state.
        val data by viewModel.viewState.collectAsState()
        AutoContributionsContent(
            showBack = input.showBack,
            state = data,
            onAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        // The system back press is reported to the caller as an output instead of being handled
        // here.
        sendOutput(AutoContributionsOutput.BackClicked)
    }

    companion object {
        const val AUTO_CONTRIBUTIONS_KEY = "auto_contributions_key"
    }
}
