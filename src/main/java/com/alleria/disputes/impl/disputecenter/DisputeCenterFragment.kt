/*
 * Hosts the dispute center screen and connects it to its view model. The Compose content redraws
 * from the view model's state flow and sends user actions back to it. Effects from the view model
 * either show an error dialog or send a result to the caller. Dismissing that dialog and pressing
 * system back both send Finished, so each exit path returns the same output.
 */
package com.alleria.disputes.impl.disputecenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.navigation.sheet.ScreenContract
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import common.DisputeCenterContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class DisputeCenterFragment :
        Hilt_DisputeCenterFragment<DisputeCenterInput, DisputeCenterOutput>(DISPUTE_CENTER_KEY),
        ScreenContract<DisputeCenterEffect, DisputeCenterViewModel> {

    override val viewModel: DisputeCenterViewModel by viewModels()

    /**
     * The when covers both effect types defined in this package, SendOutput and ShowErrorDialog.
     */
    override fun handleEffect(effect: DisputeCenterEffect) {
        when (effect) {
            is ShowErrorDialog -> showErrorDialog(effect.dialogContent)
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun showErrorDialog(dialogContent: DialogContent) {
        SimpleDialog.showDialogContent(
            dialogContent,
            childFragmentManager,
            DisputeCenterFragment::class.java.simpleName
        ) {
            // Runs when the error dialog is dismissed, so a load failure closes the screen instead
            // of leaving an empty page.
            sendOutput(DisputeCenterOutput.Finished)
        }
    }

    @Composable
    override fun ScreenContent() {
        // Collecting as state makes the content recompose on each new view state.
        val state = viewModel.viewState.collectAsState()
        DisputeCenterContent(
            viewState = state.value,
            actionHandler = viewModel::handleAction
        )
    }

    /**
     * System back skips the view model and finishes the screen directly.
     */
    override fun onSystemBackClick() {
        sendOutput(DisputeCenterOutput.Finished)
    }

    companion object {
        const val DISPUTE_CENTER_KEY = "dispute_center_key"
    }
}
