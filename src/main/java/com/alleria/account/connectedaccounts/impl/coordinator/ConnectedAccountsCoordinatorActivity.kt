package com.alleria.account.connectedaccounts.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import app.connectedaccounts.bridge.ConnectedAccountsCoordinatorAction
import app.connectedaccounts.bridge.ConnectedAccountsCoordinatorEffect
import app.connectedaccounts.bridge.ConnectedAccountsCoordinatorViewModel
import app.dialog.state.CoordinatorViewState
import app.location.api.LocationRepository
import app.location.data.LocationPreferencesRepository
import app.mvi.BaseActivity
import app.toast.ToastHelper
import app.util.getAutoLoadTextResource
import com.alleria.account.connectedaccounts.impl.R
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountFragment
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the connected-accounts screens and turns coordinator effects into navigation, toasts or
 * finishing the activity.
 */
@AndroidEntryPoint
internal class ConnectedAccountsCoordinatorActivity :
    BaseActivity<ConnectedAccountsCoordinatorEffect, CoordinatorViewState, ConnectedAccountsCoordinatorViewModel>() {

    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var toast: ToastHelper

    override val viewModel: ConnectedAccountsCoordinatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result under this key means the connected-accounts screen is done, so the coordinator
        // is told to go back.
        listenForResult("connected_accounts_key") {
            viewModel.handleAction(ConnectedAccountsCoordinatorAction.BackEffect)
        }
        // The key must match the one the disconnect fragment is built with, or the account list is
        // not reloaded after a disconnect.
        listenForResult(DisconnectAccountFragment.DISCONNECT_ACCOUNT_KEY) {
            viewModel.handleAction(ConnectedAccountsCoordinatorAction.LoadAccounts)
        }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        renderDisplay(viewState.display)
        renderInset(viewState.inset)
    }

    override fun handleEffect(effect: ConnectedAccountsCoordinatorEffect) {
        when (effect) {
            is ConnectedAccountsCoordinatorEffect.CloseScreen -> finish()

            is ConnectedAccountsCoordinatorEffect.ShowConnectedAccounts -> {
                navigate {
                    NavArgDirections.navigateToConnectedAccounts()
                }
            }

            is ConnectedAccountsCoordinatorEffect.NavigateToDisconnectAccount -> {
                navigate {
                    NavArgDirections.navigateToDisconnectAccount(
                        flowType = effect.flowType,
                        ewaFeatureName = getLocationText()
                    )
                }
            }

            is ConnectedAccountsCoordinatorEffect.NavigateBack -> {
                navigateBack()
            }

            is ConnectedAccountsCoordinatorEffect.ShowAccountDisconnectedToast -> {
                // Each flow type builds its own toast text, and every toast is shown with the same
                // trailing arguments.
                when (val flowType = effect.disconnectFlowType) {
                    is DisconnectFlowType.WalletBankAccountFlow -> {
                        val bankName = getString(R.string.connected_accounts_item_disconnect_toast, flowType.bankName)
                        toast.showToast(this, bankName, null, false, 1)
                    }

                    is DisconnectFlowType.WalletDebitCardFlow -> {
                        // The card toast joins name and mask with a bullet, e.g. "Visa • 1234".
                        val cardInfo = "${flowType.cardName} \u2022 ${flowType.cardMask}"
                        val cardName = getString(R.string.connected_accounts_item_disconnect_toast, cardInfo)
                        toast.showToast(this, cardName, null, false, 1)
                    }

                    is DisconnectFlowType.EwaAccountFlow -> {
                        // The earned wage toast uses the market-dependent feature name rather than
                        // an account name.
                        val earnedWageAccessName = getString(R.string.connected_accounts_earned_wage_toast, getLocationText())
                        toast.showToast(this, earnedWageAccessName, null, false, 1)
                    }
                }
            }
        }
    }

    /**
     * The cast throws if the injected repository is not a LocationPreferencesRepository; the text
     * follows the current location's market parameters.
     */
    fun getLocationText(): String =
        getString(
            getAutoLoadTextResource(
                (locationRepository as LocationPreferencesRepository).getPreferenceSnapshot()
                    .currentLocation.chooseMarketParams,
                false
            )
        )
}
