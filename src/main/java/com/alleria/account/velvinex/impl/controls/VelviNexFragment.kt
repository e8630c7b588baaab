/*
 * Hosts the notification controls screen. It renders the view model's state through
 * ControlsScreen, sends user actions to the view model's handleAction, and turns effects into
 * output. A close effect, the system back button and the error dialog's callback all send
 * CloseClicked.
 */
package com.alleria.account.velvinex.impl.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.sheet.ScreenContract

@AndroidEntryPoint
internal class VelviNexFragment :
    Hilt_VelviNexFragment<NoInput, VelviNexOutput>(NOTIFICATION_CONTROLS_KEY),
    ScreenContract<VelviNexEffect, VelviNexViewModel> {

    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val NOTIFICATION_CONTROLS_KEY = "notification_controls_key"
    }

    override val viewModel: VelviNexViewModel by viewModels()

    override fun handleEffect(effect: VelviNexEffect) {
        when (effect) {
            is CloseEffect -> sendOutput(VelviNexOutput.CloseClicked)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // The tag names the dialog in the child fragment manager, and the callback closes the
        // screen.
        SimpleDialog.showDialogContent(effect.dialogContent, childFragmentManager, "VelviNexFragment") {
            sendOutput(VelviNexOutput.CloseClicked)
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes this content each time viewState emits a new state.
        val screenState by viewModel.viewState.collectAsState()
        ControlsScreen(
            screenState,
            viewModel::handleAction
        )
    }

    override fun onSystemBackClick() =
        sendOutput(VelviNexOutput.CloseClicked)
}
