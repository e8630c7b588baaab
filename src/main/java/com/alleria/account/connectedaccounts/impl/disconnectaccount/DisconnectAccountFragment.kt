/*
 * Displays the disconnect-account screen in Compose from the view model's state and sends the
 * user's actions to the view model's handleAction. Effects from the view model open contact
 * support, show an error dialog, or send a DisconnectAccountOutput back. That output travels under
 * DISCONNECT_ACCOUNT_KEY to the coordinator, which has a result listener for that key. A system
 * back press is reported as the BackClicked output.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.navigation.sheet.ScreenContract
import support.ContactSupportNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class DisconnectAccountFragment :
    Hilt_DisconnectAccountFragment<DisconnectAccountInput, DisconnectAccountOutput>(
        DISCONNECT_ACCOUNT_KEY
    ),
    ScreenContract<DisconnectAccountEffect, DisconnectAccountViewModel> {
    companion object {
        /**
         * Passed to the base class and also used by the coordinator's result listener, so both
         * ends share this single constant.
         */
        const val DISCONNECT_ACCOUNT_KEY = "disconnect_account_key"
    }

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    override val viewModel: DisconnectAccountViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen each time the view model publishes a new view
        // state.
        val viewState by viewModel.viewState.collectAsState()
        DisconnectAccountScreen(
            state = viewState,
            handleAction = viewModel::handleAction
        )
    }

    override fun handleEffect(effect: DisconnectAccountEffect) {
        when (effect) {
            is DisconnectAccountEffect.ContactSupportEffect -> {
                navigateToContactSupport()
            }

            is DisconnectAccountEffect.ShowErrorDialog -> {
                showErrorDialog(effect)
            }

            is SendOutput -> {
                // The coordinator receives this output and turns it into a
                // HandleDisconnectAccountOutput action.
                sendOutput(effect.output)
            }
        }
    }

    override fun onSystemBackClick() {
        sendOutput(DisconnectAccountOutput.BackClicked)
    }

    private fun navigateToContactSupport() {
        contactSupportNavigator.openContactSupport(requireContext(), "DisconnectAccountFragment")
    }

    private fun showErrorDialog(effect: DisconnectAccountEffect.ShowErrorDialog) {
        // Shown through childFragmentManager, so the dialog is tied to this fragment.
        SimpleDialog.showDialogContent(
            effect.dialogContent,
            childFragmentManager,
            "DisconnectAccountFragment"
        )
    }
}
