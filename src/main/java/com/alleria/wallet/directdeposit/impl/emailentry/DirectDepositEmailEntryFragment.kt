/*
 * Hosts the direct deposit email entry screen: it draws EmailEntryScreen from the view model's
 * state and passes each user action to viewModel.handleAction. Effects from the view model come
 * back through handleEffect and become either an output event for the caller or a dialog. The
 * already-sent dialog's callback feeds AutoContributionsAction back into the view model, while the
 * error dialog's callback emits CloseClicked.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.compose.runtime.collectAsState
import app.dialog.state.ViewStateMarker
import app.navigation.sheet.ScreenContract
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.directdeposit.impl.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class DirectDepositEmailEntryFragment :
    Hilt_DirectDepositEmailEntryFragment<DirectDepositEmailEntryInput, DirectDepositEmailEntryOutput>(
        DIRECT_DEPOSIT_EMAIL_ENTRY_KEY
    ), ScreenContract<ViewStateMarker, DirectDepositEmailEntryViewModel> {

    companion object {
        const val DIRECT_DEPOSIT_EMAIL_ENTRY_KEY = "direct_deposit_email_entry_key"

        /**
         * Companion helpers get the fragment as an argument; handleActionCoroutine routes
         * AutoContributionsAction to validateStoredEmail.
         */
        private fun onAlreadySentDialogDismissed(fragment: DirectDepositEmailEntryFragment) {
            fragment.viewModel.handleAction(AutoContributionsAction)
        }

        private fun onErrorDialogDismissed(fragment: DirectDepositEmailEntryFragment) {
            fragment.sendOutput(DirectDepositEmailEntryOutput.CloseClicked)
        }
    }

    override val viewModel: DirectDepositEmailEntryViewModel by viewModels()

    override fun handleEffect(effect: ViewStateMarker) {
        // Any effect other than these three matches no branch and is ignored.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowAlreadySentDialog -> showAlreadySentDialog(effect)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showAlreadySentDialog(effect: ShowAlreadySentDialog) {
        val activity = requireActivity()
        // Hides the soft keyboard before the dialog opens; this is skipped when no text input is
        // active, no view has focus or that view has no window token.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText) {
            val view = activity.currentFocus
            if (view != null) {
                val windowToken = view.windowToken
                if (windowToken != null) {
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }

        // The body joins the two resolved messages with a blank line between them, and the dialog
        // tag is the simple class name ShowAlreadySentDialog.
        SimpleDialog.showCustomDialog(
            getString(R.string.common_alert_title),
            effect.message1StringOrResValue.resolveLabel(requireContext()) + "\n\n" +
                effect.message2StringOrResValue.resolveLabel(requireContext()),
            getString(R.string.common_got_it),
            getString(R.string.directdeposit_emailentry_already_sent_cancel),
            { onAlreadySentDialogDismissed(this) },
            null,
            childFragmentManager,
            ShowAlreadySentDialog::class.java.simpleName,
        )
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.showDialogContent(effect.dialogContent, childFragmentManager, "DirectDepositEmailEntryFragment") {
            onErrorDialogDismissed(this)
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen on every new view state.
        val state by viewModel.viewState.collectAsState()

        EmailEntryScreen(state, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(DirectDepositEmailEntryOutput.BackClicked)
    }
}
