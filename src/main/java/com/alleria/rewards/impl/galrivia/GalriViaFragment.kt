/*
 * Hosts a Compose screen that draws the view model's current state and passes UI actions back to
 * its handleAction. One-shot effects from the view model either forward an output at once or show
 * an error dialog that emits CloseClicked when it is dismissed. The system back button emits
 * BackClicked.
 */
package com.alleria.rewards.impl.galrivia

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.rewards.api.galrivia.GalriViaInput
import com.alleria.rewards.api.galrivia.GalriViaOutput
import dagger.hilt.android.AndroidEntryPoint
import galrivia.GalriViaEffect
import galrivia.GalriViaViewModel
import galrivia.SendOutput
import galrivia.ShowErrorDialogAndClose
import app.statements.ui.FragmentRequestKey
import insets.applyWindowInsets
import rewardsui.GalriViaScreen
import app.navigation.sheet.ScreenContract

@AndroidEntryPoint
internal class GalriViaFragment :
    Hilt_GalriViaFragment<GalriViaInput, GalriViaOutput>(
        EARNED_REWARDS_KEY
    ), ScreenContract<GalriViaEffect, GalriViaViewModel> {

    override val viewModel: GalriViaViewModel by viewModels()

    companion object {
        const val EARNED_REWARDS_KEY = "earned_rewards_key"
    }

    /**
     * SendOutput forwards the output the view model chose, unchanged. ShowErrorDialogAndClose
     * yields an output only after the user dismisses the dialog.
     */
    override fun handleEffect(effect: GalriViaEffect) {
        when (effect) {
            is ShowErrorDialogAndClose -> showErrorDialogAndClose(effect)
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun showErrorDialogAndClose(effect: ShowErrorDialogAndClose) {
        // The dialog goes on childFragmentManager, tagged with this fragment's request key. Its
        // onDismiss is the only path that sends CloseClicked, so closing waits until the dialog is
        // gone.
        SimpleDialog.showDialogContent(
            dialogContent = effect.dialogContent,
            tag = FragmentRequestKey.of(this),
            fragmentManager = childFragmentManager,
            onDismiss = {
                sendOutput(GalriViaOutput.CloseClicked)
            }
        )
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen on each state the view model emits.
        val state by viewModel.state.collectAsState()
        GalriViaScreen(
            viewState = state,
            onAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        sendOutput(GalriViaOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the view already exists.
        applyWindowInsets(view)
    }
}
