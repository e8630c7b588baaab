/*
 * Hosts the grouped-deposit list. The fragment-scoped view model supplies the state for
 * GroupedDepositTransactionsListScreen and receives user actions through handleAction. Effects
 * come back through handleEffect, which does one of three things: opens a deep link in another
 * app, shows an error dialog, or forwards an output to the caller. System back always produces
 * CloseClicked, because this screen has no back variant.
 */
package com.alleria.transactiondetails.impl.groupeddeposits

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListInput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput
import app.core.dispatch.GroupedDepositTransactionsListEffect
import app.core.dispatch.GroupedDepositTransactionsListViewModel
import app.core.dispatch.LaunchUberDriverApp
import app.core.dispatch.SendOutput
import app.core.dispatch.ShowErrorDialog
import app.navigation.sheet.ScreenContract
import app.logging.Logger
import app.core.dispatch.GroupedDepositTransactionsListScreen
import app.statements.ui.FragmentRequestKey

internal class GroupedDepositTransactionsListFragment :
    Hilt_GroupedDepositTransactionsListFragment<GroupedDepositTransactionsListInput, GroupedDepositTransactionsListOutput>(
        GROUPED_DEPOSIT_TRANSACTIONS_KEY,
    ),
    ScreenContract<GroupedDepositTransactionsListEffect, GroupedDepositTransactionsListViewModel> {

    override val viewModel: GroupedDepositTransactionsListViewModel by viewModels()

    override fun handleEffect(effect: GroupedDepositTransactionsListEffect) {
        when (effect) {
            is LaunchUberDriverApp -> launchUberDriverApp(effect.deepLinkString)
            is ShowErrorDialog -> {
                // The dialog tag is derived from this fragment through FragmentRequestKey rather
                // than written as a fixed string.
                val tag = FragmentRequestKey.forFragment(this)
                SimpleDialog.showContentDialog(effect.dialogContent, childFragmentManager, tag)
            }
            is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun launchUberDriverApp(deepLinkString: String) {
        // ACTION_VIEW with the parsed URI lets the system choose which installed app handles the
        // link. FLAG_ACTIVITY_NEW_TASK starts that app in a task of its own.
        val launchIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(deepLinkString)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // If no installed activity accepts the link, startActivity throws
        // ActivityNotFoundException. The exception is only logged at debug level: no output is
        // sent, and the screen stays as it is.
        try {
            startActivity(launchIntent)
        } catch (e: ActivityNotFoundException) {
            Logger.debug(e)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        // Actions from the screen go to handleAction, and their results come back as new state or
        // as effects.
        GroupedDepositTransactionsListScreen(state, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        // The input is not checked here, so this always sends CloseClicked.
        sendOutput(GroupedDepositTransactionsListOutput.CloseClicked)
    }

    companion object {
        internal const val GROUPED_DEPOSIT_TRANSACTIONS_KEY = "grouped_deposit_transactions_key"
    }
}
