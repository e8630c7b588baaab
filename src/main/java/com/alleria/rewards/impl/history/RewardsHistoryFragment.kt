/*
 * Renders the rewards history as a Compose screen driven by the view model's state. Its effects
 * become navigation outputs, either directly or once an error dialog closes. State flows from the
 * view model into RewardsHistoryScreen, and user actions flow back through handleAction. Back
 * presses are reported as BackClicked rather than handled here.
 */
package com.alleria.rewards.impl.history

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import dagger.hilt.android.AndroidEntryPoint
import app.statements.ui.FragmentRequestKey
import rewards.history.RewardsHistoryEffect
import rewards.history.RewardsHistoryViewModel
import rewards.history.SendOutput
import rewards.history.ShowErrorDialogAndClose
import insets.applyWindowInsets
import rewardsui.RewardsHistoryScreen
import app.navigation.sheet.ScreenContract

@AndroidEntryPoint
internal class RewardsHistoryFragment :
    Hilt_RewardsHistoryFragment<RewardsHistoryInput, RewardsHistoryOutput>(
        REWARDS_HISTORY_KEY
    ), ScreenContract<RewardsHistoryEffect, RewardsHistoryViewModel> {

    override val viewModel: RewardsHistoryViewModel by viewModels()

    companion object {
        const val REWARDS_HISTORY_KEY = "rewards_history_key"
    }

    /**
     * The when is exhaustive over the two effect types handled here. SendOutput passes the view
     * model's output straight through.
     */
    override fun handleEffect(effect: RewardsHistoryEffect) {
        when (effect) {
            is ShowErrorDialogAndClose -> showErrorDialogAndClose(effect)
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun showErrorDialogAndClose(effect: ShowErrorDialogAndClose) {
        // Uses this fragment's child manager and request key as tag. The CloseClicked output is
        // sent only from onDismiss, so the screen stays until the user closes the error.
        SimpleDialog.showDialogContent(
            dialogContent = effect.dialogContent,
            tag = FragmentRequestKey.of(this),
            fragmentManager = childFragmentManager,
            onDismiss = {
                sendOutput(RewardsHistoryOutput.CloseClicked)
            }
        )
    }

    @Composable
    override fun ScreenContent() {
        // Each new state emitted by the view model triggers recomposition of RewardsHistoryScreen.
        val state by viewModel.state.collectAsState()
        RewardsHistoryScreen(
            viewState = state,
            onAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        sendOutput(RewardsHistoryOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied to the root view once it has been created.
        applyWindowInsets(view)
    }
}
