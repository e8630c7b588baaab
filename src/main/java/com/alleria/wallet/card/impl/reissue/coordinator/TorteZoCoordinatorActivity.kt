package com.alleria.wallet.card.impl.reissue.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import cardactivation.CardActivationNavigator
import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput
import com.alleria.account.updateaddress.impl.selmezo.SelmeZoFragment
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonFragment
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput
import components.launch
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import reissuecoordinator.ActivateCardEvent
import reissuecoordinator.TorteZoCoordinatorScreen
import app.tortezo.TorteZoCoordinatorViewModel
import app.tortezo.TorteZoCoordinatorViewState
import reissuecoordinator.CloseEvent
import app.tortezo.CoordinatorAction
import app.tortezo.FinishEvent
import app.tortezo.GeneratedComponentActivity
import app.tortezo.NavigateToSelmeZo
import reissuecoordinator.NavigateToCardLanding
import app.tortezo.NavigateToCardReorderReason
import app.tortezo.NavigateToConfettiSuccess
import app.tortezo.NavigateToOrderConfirmation
import app.tortezo.NavigateToReplacementCard
import app.tortezo.ShowErrorDialog
import reissuecoordinator.ShowReissueLanding
import app.tortezo.UpdateAddressAndNavigateToOrderConfirmation
import updateaddress.UpdateAddressFeatureFlags
import utils.keyFor
import walletnavigation.WalletCardNavigator

/**
 * Hosts the card reissue flow. The view model decides each step and emits CoordinatorAction
 * effects, which this activity turns into navigation, dialogs, activation and finishing.
 */
@AndroidEntryPoint
class TorteZoCoordinatorActivity : GeneratedComponentActivity() {

    override val viewModel: TorteZoCoordinatorViewModel by viewModels()

    @Inject
    lateinit var cardActivationNavigator: CardActivationNavigator

    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    @Inject
    lateinit var updateAddressNavigator: UpdateAddressFeatureFlags

    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    /**
     * Carries the result of the update-address flow launched for NavigateToCardLanding back to the
     * view model.
     */
    private val updateAddressLauncher = registerLauncher { result ->
        viewModel.onUpdateAddressResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key must match the request key its child screen returns a result under. The
        // reorder-reason key comes from the fragment's own constant so the two stay equal.
        listenForResult("address_confirmation_key") { result ->
            viewModel.onSelmeZoResult(result)
        }
        listenForResult("card_order_landing_key") { result ->
            viewModel.onCardOrderLandingResult(result)
        }
        listenForResult("card_order_list_landing_key") { result ->
            viewModel.onCardOrderListLandingResult(result)
        }
        listenForResult("confetti_success_key") { result ->
            viewModel.onConfettiSuccessResult(result)
        }
        // Close and back both end in the same dismiss. Only Continue carries a reason forward.
        listenForResult(CardReorderReasonFragment.CARD_REORDER_REASON_KEY) { result ->
            when (result) {
                CardReorderReasonOutput.CloseClicked -> viewModel.onReorderReasonDismiss()
                is CardReorderReasonOutput.Continue -> viewModel.onReorderReasonSelected(result.reason)
                CardReorderReasonOutput.BackClicked -> viewModel.onReorderReasonDismiss()
            }
        }
        listenForResult("replacement_card_key") { result ->
            viewModel.onReplacementCardResult(result)
        }
        listenForResult("card_order_confirmation_key") { result ->
            viewModel.onCardOrderConfirmationResult(result)
        }
    }

    override fun handleEffect(effect: CoordinatorAction) {
        // Activation uses the instant attach-to-account flow with no completion callback, so its
        // outcome is not reported through this method.
        when (effect) {
            is FinishEvent -> finishWithOutput(effect.output)
            is CloseEvent -> closeFlow()
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                dialogContent = effect.dialogContent,
                fragmentManager = supportFragmentManager,
                fragmentRequestKey = keyFor(),
                onResult = ::dispatchDialogResult,
            )

            is ActivateCardEvent -> cardActivationNavigator.navigate(
                activity = this,
                type = CardActivationType.Instant(InstantCardFlowType.AttachToAccount()),
                onComplete = null,
            )

            is ShowReissueLanding -> runNavigation {
                walletCardNavigator.reopenWalletTorteZo(activity = this)
            }

            is NavigateToCardReorderReason -> runNavigation {
                walletCardNavigator.cardReorderReason(
                    activity = this,
                    showBack = effect.showBack,
                )
            }

            is NavigateToConfettiSuccess -> runNavigation {
                confettiSuccessNavigator.navigate(
                    coordinator = this,
                    message = effect.successMessage,
                    buttonTitle = effect.buttonTitle,
                )
            }

            is NavigateToSelmeZo -> runNavigation {
                // Address confirmation is opened with neither a close nor a back control.
                walletCardNavigator.cardSelmeZo(
                    activity = this,
                    billingAddress = effect.address,
                    showClose = false,
                    showBack = false,
                )
            }

            is NavigateToOrderConfirmation -> runNavigation {
                // With replaceCurrent false, confirmation opens on top of the current screen,
                // unlike the address-update path below.
                walletCardNavigator.cardOrderConfirmation(
                    activity = this,
                    forSignUp = effect.forSignup,
                    replaceCurrent = false,
                )
            }

            is NavigateToReplacementCard -> runNavigation {
                walletCardNavigator.replacementCard(activity = this)
            }

            is NavigateToCardLanding -> {
                updateAddressNavigator.launch(
                    activity = this,
                    launcher = updateAddressLauncher,
                    cardAddress = effect.billingAddress,
                )
            }

            is UpdateAddressAndNavigateToOrderConfirmation -> {
                // An already shown address confirmation screen is updated in place. Its arguments
                // get the new address so a recreated fragment reads it, and its view state is
                // refreshed for the live screen.
                val fragment = supportFragmentManager.findFragmentByTag("SelmeZoFragment")

                if (fragment is SelmeZoFragment) {
                    val newAddress = effect.address
                    val currentInput =
                        fragment.arguments?.getParcelable<SelmeZoInput.CardReorder>("input_key")

                    // Without a CardReorder input in the arguments, nothing is updated, but
                    // navigation to confirmation still happens.
                    if (currentInput != null) {
                        val isDeliverable = newAddress.isDeliverable
                        fragment.arguments?.putParcelable(
                            "input_key",
                            currentInput.copy(billingAddress = newAddress, isDeliverable = isDeliverable),
                        )

                        fragment.updateViewState(newAddress, isDeliverable)
                    }
                }

                runNavigation {
                    // Here confirmation replaces the current screen instead of stacking on it.
                    walletCardNavigator.cardOrderConfirmation(
                        activity = this,
                        forSignUp = effect.forSignup,
                        replaceCurrent = true,
                    )
                }
            }
        }
    }

    /**
     * Blocker and dialog are rendered before the compose content on every state.
     */
    override fun renderViewState(viewState: TorteZoCoordinatorViewState) {
        renderBlocker(viewState.blocker)
        renderDialog(viewState.dialog)
        setComposeContent {
            TorteZoCoordinatorScreen(viewState)
        }
    }
}
