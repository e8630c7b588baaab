package com.alleria.wallet.withdraw.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import card.WalletCardNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellFragment
import dagger.hilt.android.AndroidEntryPoint
import app.statements.ui.FragmentRequestKey
import javax.inject.Inject
import monetary.MonetaryInputPadNavigator
import navigation.FeatureNavigator
import app.mvi.BaseActivity
import app.withdraw.coordinator.CoordinatorClickHandler
import app.withdraw.coordinator.CoordinatorPairHandler
import app.withdraw.coordinator.CoordinatorResultHandler
import withdraw.Finish
import withdraw.GoHome
import withdraw.NavigateToAddBank
import app.withdraw.coordinator.NavigateToElbeBex
import app.withdraw.coordinator.NavigateToConfettiSuccess
import app.withdraw.coordinator.NavigateToInstantTransferUpsell
import app.withdraw.coordinator.NavigateToGarreVoPad
import withdraw.NavigateToMoveSpeed
import withdraw.NavigateToWalletCard
import app.withdraw.coordinator.NavigateToWithdrawConfirm
import app.withdraw.coordinator.ShowTerminatingErrorDialog
import app.withdraw.coordinator.WithdrawCoordinatorViewModel
import app.withdraw.coordinator.WithdrawCoordinatorViewState
import withdraw.WithdrawEvent
import withdraw.WithdrawOverlay

/**
 * Hosts the withdraw flow and turns each WithdrawEvent from the view model into a dialog, a
 * screen, or an activity launch.
 */
@AndroidEntryPoint
class WithdrawCoordinatorActivity : BaseActivity<WithdrawEvent, WithdrawCoordinatorViewState>() {

    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    /**
     * Two FeatureNavigator fields share one type, so each needs its own binding to tell them
     * apart.
     */
    @Inject
    lateinit var walletManageFundsNavigator: FeatureNavigator

    @Inject
    lateinit var garreVoPadNavigator: MonetaryInputPadNavigator

    @Inject
    lateinit var confettiSuccessNavigator: FeatureNavigator

    override val viewModel: WithdrawCoordinatorViewModel by viewModels()

    /**
     * The when is exhaustive over the handled events, so a new WithdrawEvent subtype fails to
     * compile here until it is given a branch.
     */
    override fun handleEffect(effect: WithdrawEvent) = when (effect) {
        is Finish -> finish()
        is GoHome -> goHome()
        is ShowTerminatingErrorDialog -> SimpleDialog.show(effect.dialogContent, supportFragmentManager, FragmentRequestKey.of(this), CoordinatorClickHandler(this, 0))
        is NavigateToConfettiSuccess -> render { confettiSuccessNavigator.navigate(effect.successData) }
        is NavigateToInstantTransferUpsell -> render { effect.navigate(this) }
        is NavigateToGarreVoPad -> render { garreVoPadNavigator.navigate(effect.input) }
        is NavigateToWithdrawConfirm -> render { effect.navigate(this) }
        is NavigateToMoveSpeed -> render { NavigateToMoveSpeed.navigate(this) }
        is NavigateToElbeBex -> render { effect.navigate(this) }
        is NavigateToAddBank -> walletManageFundsNavigator.openInput(this, PlaidCoordinatorInput.AddBank, plaidLauncher)
        is NavigateToWalletCard -> walletCardNavigator.launchCards(this, walletCardLauncher)
    }

    /**
     * Launchers are registered at construction, before the activity starts, as the result API
     * requires. The integer passed to CoordinatorPairHandler tells the two results apart, so 0 and
     * 1 must stay unique.
     */
    private val walletCardLauncher = registerResultLauncher(CoordinatorPairHandler(this, 0))
    private val plaidLauncher = registerResultLauncher(CoordinatorPairHandler(this, 1))

    override fun renderViewState(viewState: WithdrawCoordinatorViewState) = with(viewState) {
        // Wallet content and overlay visibility are set before the composable content is supplied
        // for this state.
        updateWalletContent(showWalletContent)
        updateOverlay(showOverlay)
        ComposableLambdaContent {
            WithdrawOverlay(
                overlayState = overlayState,
                showInstantTransferInfo = viewModel::showInstantTransferInfo,
                hideInstantTransferInfo = viewModel::hideInstantTransferInfo,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key must match the request key the target screen sends its result with. The index
        // passed to CoordinatorResultHandler picks the branch, so 0 to 5 must stay unique.
        // Listeners are set after super.onCreate on every creation, so results still arrive after
        // recreation.
        setResultListener("confetti_success_key", CoordinatorResultHandler(this, 0))
        setResultListener("bank_connections_key", CoordinatorResultHandler(this, 1))
        setResultListener("MONETARY_INPUT_KEY", CoordinatorResultHandler(this, 2))
        setResultListener("move_speed_key", CoordinatorResultHandler(this, 3))
        setResultListener("withdraw_confirm_key", CoordinatorResultHandler(this, 4))
        // Takes the key from the fragment constant so sender and listener cannot drift apart.
        setResultListener(InstantTransferUpsellFragment.INSTANT_TRANSFER_UPSELL_KEY, CoordinatorResultHandler(this, 5))
    }
}
