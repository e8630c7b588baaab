/*
 * Hosts the connected-accounts flow: it opens the list and disconnect fragments, turns their
 * fragment results into actions on the activity-scoped view model, and maps the effects that view
 * model emits into navigation, finishing the activity, and toasts. Fields are injected from the
 * init listener so they are ready before onCreate runs. The result listeners are registered in
 * onCreate after super. The feature title from getLocationText is both passed into the disconnect
 * screen and reused in the EWA toast, and it always follows the current location settings.
 */
package com.alleria.account.connectedaccounts.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import app.connectedaccounts.bridge.CloseScreen
import app.connectedaccounts.bridge.ConnectedAccountsOutputAction
import app.connectedaccounts.bridge.ConnectedAccountsState
import app.connectedaccounts.bridge.DisconnectAccountViewModel
import app.connectedaccounts.bridge.HandleDisconnectAccountOutput
import app.connectedaccounts.bridge.LoadAccounts
import app.connectedaccounts.bridge.NavigateBack
import app.connectedaccounts.bridge.NavigateToDisconnectAccount
import app.valsavex.navigation.navigateBack
import app.connectedaccounts.bridge.ShowAccountDisconnectedToast
import app.coordinator2.CoordinatorInjector
import app.comparisontable.ToastPresenter
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.location.ScopeMarker
import app.mvi.BaseActivity
import app.repository.LocationPreferencesStore
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsFragment
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsOutput
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountInput
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountOutput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import mvi.CoordinatorActivity
import com.alleria.account.connectedaccounts.impl.R
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountFragment
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class ConnectedAccountsCoordinatorActivity :
    CoordinatorActivity<CoordinatorViewState, ConnectedAccountsState>() {

    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 12))
    }

    @Inject lateinit var locationRepository: ScopeMarker
    @Inject lateinit var toast: ToastPresenter

    /**
     * Obtained with viewModels(), so a single instance is scoped to this activity and kept across
     * configuration changes; both result listeners dispatch into it and its effects come back
     * through handleEffect.
     */
    override val viewModel: DisconnectAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is cast to a nullable ConnectedAccountsOutput, so a null result is forwarded
        // as null, while a result of any other type throws ClassCastException.
        registerResultListener(ConnectedAccountsFragment.CONNECTED_ACCOUNTS_KEY) {
            viewModel.dispatchAction(ConnectedAccountsOutputAction(it as ConnectedAccountsOutput?))
        }
        // Same cast rule as above, for results that DisconnectAccountFragment sends under its own
        // key.
        registerResultListener(DisconnectAccountFragment.DISCONNECT_ACCOUNT_KEY) {
            viewModel.dispatchAction(HandleDisconnectAccountOutput(it as DisconnectAccountOutput?))
        }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        renderContentVisibility(viewState.isContentVisible)
        renderOverlayVisibility(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ConnectedAccountsState) {
        when (effect) {
            is CloseScreen -> finish()

            is LoadAccounts -> {
                startFlow {
                    clazz = ConnectedAccountsFragment::class.java
                    input = NoInput
                }
            }

            is NavigateToDisconnectAccount -> {
                navigateToFragment {
                    clazz = DisconnectAccountFragment::class.java
                    // The feature name is resolved here, when navigating, and stored in the
                    // parcelable input, so the disconnect screen keeps that title for as long as
                    // it is open.
                    input = DisconnectAccountInput(
                        disconnectFlowType = effect.flowType,
                        ewaFeatureName = getLocationText()
                    )
                    coordinator = AnimationType.Push
                }
            }

            is NavigateBack -> {
                navigateBack()
            }

            is ShowAccountDisconnectedToast -> {
                // This when must cover every subtype of the sealed DisconnectFlowType, so adding a
                // subtype needs a new toast branch here.
                when (val flowType = effect.disconnectFlowType) {
                    is DisconnectFlowType.WalletBankAccountFlow -> {
                        // The bank name fills the shared disconnect-toast format string.
                        val bankName = getString(R.string.connected_accounts_item_disconnect_toast, flowType.bankName)
                        toast.showToast(this, bankName, null, false, 1)
                    }

                    is DisconnectFlowType.WalletDebitCardFlow -> {
                        // The card is shown as its name, a bullet, then its mask; for example
                        // cardName "Debit" and cardMask "1234" give "Debit • 1234", which fills
                        // the same format string as the bank case.
                        val cardInfo = "${flowType.cardName} \u2022 ${flowType.cardMask}"
                        val cardName = getString(R.string.connected_accounts_item_disconnect_toast, cardInfo)
                        toast.showToast(this, cardName, null, false, 1)
                    }

                    is DisconnectFlowType.EwaAccountFlow -> {
                        // The EWA case has no data of its own, so it uses a separate string filled
                        // with the location-dependent feature title.
                        val earnedWageAccessName = getString(R.string.connected_accounts_earned_wage_toast, getLocationText())
                        toast.showToast(this, earnedWageAccessName, null, false, 1)
                    }
                }
            }
        }
    }

    /**
     * The cast throws if the injected repository is not a LocationPreferencesStore; the text
     * follows the current location's settings (backup balance or pay advance).
     */
    fun getLocationText(): String =
        getString(
            if ((locationRepository as LocationPreferencesStore).getPreferences().locationSettings.isTelvoZo) {
                R.string.ewa_feature_title_backup_balance
            } else {
                R.string.ewa_feature_title_pay_advance
            }
        )
}
