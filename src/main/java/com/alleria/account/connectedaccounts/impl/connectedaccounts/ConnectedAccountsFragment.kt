package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.comparisontable.ToastPresenter
import app.navigation.sheet.ScreenContract
import app.widget.WidgetHelper
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import valsavex.ValsaVexNavigator
import walletcard.WalletCardNavigator

/**
 * The connected-accounts list of the connected-accounts coordinator; its outputs (close, each
 * disconnect) go to the coordinator under CONNECTED_ACCOUNTS_KEY.
 */
@AndroidEntryPoint
internal class ConnectedAccountsFragment :
    Hilt_ConnectedAccountsFragment<NoInput, ConnectedAccountsOutput>(CONNECTED_ACCOUNTS_KEY),
    ScreenContract<ConnectedAccountsEffect, ConnectedAccountsViewModel> {

    companion object {
        const val CONNECTED_ACCOUNTS_KEY = "connected_accounts_key"
    }

    lateinit var walletCardNavigator: WalletCardNavigator

    lateinit var walletManageFundsNavigator: WidgetHelper

    lateinit var valsaVexNavigator: ValsaVexNavigator

    lateinit var toast: ToastPresenter

    override val viewModel: ConnectedAccountsViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        ConnectedAccountsListScreen(viewState = viewState, onAction = viewModel::handleAction)
    }

    override fun handleEffect(effect: ConnectedAccountsEffect) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is NavigateToValsaVex -> valsaVexNavigator.navigateToValsaVex(requireActivity(), effect.input)
            is ShowToastEffect -> toast.showToastResource(requireContext(), effect.textRes)
            is ShowDialogEffect -> SimpleDialog.showDialogContent(
                effect.dialogContent,
                childFragmentManager,
                "ConnectedAccountsFragment",
            )
            else -> Unit
        }
    }

    /** System back closes the list, as its close button does; the coordinator decides what follows. */
    override fun onSystemBackClick() {
        sendOutput(ConnectedAccountsOutput.CloseClicked)
    }
}
