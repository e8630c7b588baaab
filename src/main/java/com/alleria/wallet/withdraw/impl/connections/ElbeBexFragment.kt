/*
 * Hosts a Compose screen of bank connections whose state comes from ElbeBexViewModel, and turns
 * the view model's effects into navigation or outputs for the host. A NavigateToPlaid effect opens
 * the Plaid flow with this fragment's result launcher, so the result comes back to the callback
 * below. That callback reads the returned output and either emits ContinueToInstantTransfer or
 * asks the view model to retry. SendOutput effects and system back presses are forwarded as
 * outputs.
 */
package com.alleria.wallet.withdraw.impl.connections

import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import app.elbebex.ui.ElbeBexViewModel
import app.elbebex.ui.BankConnectionsScreen
import app.elbebex.ui.ComposableSpec
import app.elbebex.ui.ConnectionRetryEvent
import app.elbebex.ui.NavigateToPlaid
import app.elbebex.ui.ProviderSpec
import app.elbebex.ui.SendOutput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.sheet.ScreenContract
import app.comparisontable.ToastPresenter
import placeholders.Placeholder
import app.widget.WidgetHelper

@AndroidEntryPoint
class ElbeBexFragment : 
    Hilt_ElbeBexFragment<ElbeBexInput, ComposableSpec>(BANK_CONNECTIONS_KEY), ScreenContract<ProviderSpec, ElbeBexViewModel> {
    
    override val viewModel: ElbeBexViewModel by viewModels()

    @Inject
    lateinit var walletManageFundsNavigator: Placeholder

    @Inject
    lateinit var toast: ToastPresenter

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val plaidResultHandler = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
            val result = activityResult.data?.extras?.let {
                // With no result data or extras this yields null, and neither branch below runs.
                BundleCompat.getParcelable(it, "output_key", Parcelable::class.java)
            }
            if (result is PlaidCoordinatorOutput.NewConnection) {
                val connection = result.newConnection
                // A new connection continues to instant transfer only if it has a pending account;
                // otherwise the view model is asked to retry.
                if (connection.findPendingAccount() != null) {
                    sendOutput(ElbeBexOutput.ContinueToInstantTransfer(connection))
                } else {
                    viewModel.sendAction(ConnectionRetryEvent)
                }
                // Shown for every new connection, whichever branch ran above.
                toast.showToastResource(requireContext(), 2131951695)
            } else if (result is  PlaidCoordinatorOutput.Reconnected) {
                // A reconnection only triggers a retry, with no output and no toast.
                viewModel.sendAction(ConnectionRetryEvent)
            }
        }

    override fun handleEffect(effect: ProviderSpec) {
        when(effect) {
             is NavigateToPlaid -> {
                navigateToPlaid(effect)
            }

            is SendOutput -> {
                sendOutput(effect.output)
            }
        }
    }

    /**
     * Hands over plaidResultHandler so the Plaid flow's result reaches the callback above.
     */
    private fun navigateToPlaid(effect: NavigateToPlaid) {
        (walletManageFundsNavigator as WidgetHelper).openInput(
            this.requireActivity(),
            effect.input,
            plaidResultHandler
        )
    }

    @Composable
    override fun ScreenContent() {
        // Recomposes each time the view model emits a new view state.
        val connections by viewModel.viewState.collectAsState()
        BankConnectionsScreen(
            connections,
            viewModel::sendAction
        )
    }

    override fun onSystemBackClick() {
        sendOutput(ElbeBexOutput.BackClicked)
    }

    companion object {
        /**
         * Passed to the base class constructor.
         */
        const val BANK_CONNECTIONS_KEY: String = "bank_connections_key"
    }
}
