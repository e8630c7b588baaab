/*
 * Shows the list screen in Compose, with a fragment-scoped TransactionDetailsViewModel behind it.
 * The view model's viewState drives EwaListScreen, and UI events go back to the view model through
 * handleEvent. Effects arrive in handleEffect, which either forwards an output to the caller or
 * opens an error dialog. System back becomes BackClicked or CloseClicked, depending on
 * input.showBack.
 */
package com.alleria.transactiondetails.impl.ewa

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import app.navigation.sheet.ScreenContract
import app.flow.FlowListener as EwaTransactionsListEffect
import app.flow.SendOutput
import app.flow.ShowErrorDialog
import app.flow.TransactionDetailsViewModel
import app.zenlatro.EwaActionMarker
import insets.applyWindowInsets

internal class EwaTransactionsListFragment :
    Hilt_EwaTransactionsListFragment<EwaTransactionsInput, EwaActionMarker>(EWA_TRANSACTIONS_KEY), ScreenContract<EwaTransactionsListEffect, TransactionDetailsViewModel> {

    /**
     * viewModels() scopes this view model to the fragment, so it outlives configuration changes
     * for as long as the fragment itself lives.
     */
    override val viewModel: TransactionDetailsViewModel by viewModels()

    override fun handleEffect(effect: EwaTransactionsListEffect) {
        // Output effects are passed through unchanged; only error effects need work on the UI
        // side.
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        val stateHolder = effect.dialogContent
        // The tag names the dialog inside childFragmentManager. The trailing callback sends
        // CloseClicked, so acting on the dialog closes the flow instead of returning to the list.
        SimpleDialog.showDialogContent(stateHolder, childFragmentManager, "EwaTransactionsListFragment") {
            sendOutput(EwaTransactionsOutput.CloseClicked)
        }
    }

    @Composable
    override fun ScreenContent() {
        // The delegated state is read during composition, so each new viewState emission
        // recomposes EwaListScreen with the latest value.
        val state by viewModel.viewState.collectAsState()
        EwaListScreen(state, viewModel::handleEvent)
    }

    override fun onSystemBackClick() {
        // Example: with showBack true, a back press yields BackClicked; with false, it yields
        // CloseClicked.
        sendOutput(
            if (input.showBack) {
                EwaTransactionsOutput.BackClicked
            } else {
                EwaTransactionsOutput.CloseClicked
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated so that the insets go onto the view that has just
        // been created.
        applyWindowInsets(view)
    }

    companion object {
        /**
         * The key is handed to the superclass constructor along with the input and output types.
         */
        internal const val EWA_TRANSACTIONS_KEY = "ewa_transactions_key"
    }
}
