/*
 * Hosts the card reissue flow and leaves the flow's decisions to TorteZoCoordinatorViewModel. The
 * view model emits CoordinatorAction effects, and handleEffect turns the handled ones into a
 * fragment swap, an activity launch, a dialog, a step back or a finish with output. Results come
 * back on two paths: child fragments answer under the request keys registered in onCreate, and the
 * update-address activity answers through updateAddressLauncher. Both paths end in the view model,
 * which then emits the next effect. renderViewState only toggles content and overlay visibility
 * from the view state.
 */
package com.alleria.wallet.card.impl.reissue.coordinator

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import app.coordinator2.CoordinatorInjector
import app.tortezo.CoordinatorAction
import app.tortezo.FinishEvent
import app.tortezo.NavigateBack
import app.tortezo.NavigateToCardActivation
import app.tortezo.NavigateToCardReorderReason
import app.tortezo.NavigateToConfettiSuccess
import app.tortezo.NavigateToOrderConfirmation
import app.tortezo.NavigateToReplacementCard
import app.tortezo.NavigateToSelmeZo
import app.tortezo.NavigateToUpdateAddress
import app.tortezo.NavigateToUpgradeLanding
import app.tortezo.ShowErrorDialog
import app.tortezo.TorteZoCoordinatorViewModel
import app.tortezo.TorteZoCoordinatorViewState
import app.tortezo.UpdateAddressAndNavigateToOrderConfirmation
import cardactivation.CardActivationNavigator
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorInput
import com.alleria.account.updateaddress.impl.selmezo.SelmeZoFragment
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonFragment
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonInput
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardFragment
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardInput
import com.alleria.wallet.card.impl.reissue.upgradecard.UpgradeCardLandingFragment
import com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationFragment
import app.parcel2.LabelProvider
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mvi.CoordinatorActivity
import walletcard.WalletCardNavigator

@AndroidEntryPoint
class TorteZoCoordinatorActivity : CoordinatorActivity<TorteZoCoordinatorViewState, CoordinatorAction>() {
    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 17))
    }

    /**
     * Created lazily and kept across configuration changes, so its state outlives recreation of
     * this activity.
     */
    override val viewModel: TorteZoCoordinatorViewModel by viewModels()

    @Inject
    lateinit var cardActivationNavigator: CardActivationNavigator

    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    @Inject
    lateinit var updateAddressNavigator: flags.FeatureFlags

    /**
     * This navigator also supplies a result key that is read in onCreate, which works because
     * injection has already run by then.
     */
    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    /**
     * Carries the result of the update-address flow launched for NavigateToUpdateAddress back to
     * the view model.
     */
    private val updateAddressLauncher = registerLauncher { result ->
        val output = result.data?.extras?.let {
            // A result without data or extras yields null here.
            BundleCompat.getParcelable(it, OUTPUT_KEY, UpdateAddressCoordinatorOutput::class.java)
        }
        // Any other output, such as the null from a result with no data, is dropped and the view
        // model is not told.
        if (output is UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress) {
            viewModel.onUpdatedAddress(output.address)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key must match the request key its child screen returns a result under; every
        // output goes to the view model, which tells them apart by type.
        listOf(
            SelmeZoFragment.ADDRESS_CONFIRMATION_KEY,
            "card_order_landing_key",
            UpgradeCardLandingFragment.CARD_ORDER_LIST_LANDING_KEY,
            confettiSuccessNavigator.confettiSuccessKey,
            CardReorderReasonFragment.CARD_REORDER_REASON_KEY,
            ReplacementCardFragment.REPLACEMENT_CARD_KEY,
            CardOrderConfirmationFragment.CARD_ORDER_CONFIRMATION_KEY,
        ).forEach { key -> registerResultHandler(key) { output -> viewModel.onChildOutput(output) } }
    }

    /**
     * Effect types not matched below fall through to else and are ignored, so a new
     * CoordinatorAction does nothing until a branch is added for it.
     */
    override fun handleEffect(effect: CoordinatorAction) {
        when (effect) {
            is FinishEvent -> finishWithOutput(effect.output)
            is NavigateBack -> {
                // Pops the top fragment while the back stack has entries. With an empty stack the
                // activity finishes without calling finishWithOutput, so no output is set on this
                // path.
                if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
            }
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                effect.dialogContent,
                supportFragmentManager,
                "TorteZoCoordinatorActivity",
            )

            // Activation uses the instant attach-to-account flow with no completion callback, so
            // its outcome is not reported back to this flow.
            is NavigateToCardActivation -> cardActivationNavigator.navigate(
                this,
                CardActivationType.Instant(InstantCardFlowType.AttachToAccount()),
                null,
            )

            is NavigateToUpgradeLanding -> navigateToFragment {
                clazz = UpgradeCardLandingFragment::class.java
                input = NoInput
            }

            is NavigateToCardReorderReason -> navigateToFragment {
                clazz = CardReorderReasonFragment::class.java
                // showBack comes from the effect, which lets the view model decide whether the
                // reason screen offers a back action.
                input = CardReorderReasonInput(effect.showBack)
            }

            is NavigateToConfettiSuccess -> navigate {
                // The confetti screen answers under confettiSuccessKey, one of the keys registered
                // in onCreate.
                confettiSuccessNavigator.navigateToConfettiSuccessAsResult(supportFragmentManager, effect.input)
            }

            is NavigateToSelmeZo -> navigateToFragment {
                clazz = SelmeZoFragment::class.java
                // The effect already holds the built input, which is passed through unchanged.
                input = effect.input
            }

            is NavigateToOrderConfirmation -> navigateToFragment {
                clazz = CardOrderConfirmationFragment::class.java
                // Both confirmation branches build their input through orderConfirmationInput, so
                // the two stay identical.
                input = orderConfirmationInput(effect.name, effect.shippingEstimate, effect.address, effect.disclaimerText, effect.showClose)
            }

            is NavigateToReplacementCard -> navigateToFragment {
                clazz = ReplacementCardFragment::class.java
                // Only the shipping estimate travels to the replacement card screen.
                input = ReplacementCardInput(effect.shippingEstimate)
            }

            is NavigateToUpdateAddress -> updateAddressLauncher.launch(
                Intent(this, UpdateAddressCoordinatorActivity::class.java)
                    .putExtra(INPUT_KEY, UpdateAddressCoordinatorInput(address = effect.address)),
            )

            is UpdateAddressAndNavigateToOrderConfirmation -> {
                // The address screen is found by this tag. When it is absent or of another type,
                // the edit step is skipped, but the confirmation screen still opens below.
                val fragment = supportFragmentManager.findFragmentByTag("SelmeZoFragment")

                if (fragment is SelmeZoFragment) {
                    val newAddress = effect.address
                    // Only an input that reads back as SelmeZoInput.CardReorder is rewritten.
                    val currentInput = fragment.arguments?.let {
                        BundleCompat.getParcelable(it, INPUT_KEY, SelmeZoInput.CardReorder::class.java)
                    }

                    if (currentInput != null) {
                        val isDeliverable = newAddress.isDeliverable
                        // Storing the copy in the arguments means a later rebuild of the fragment
                        // from its arguments shows the new address and its deliverability, not the
                        // old ones.
                        fragment.arguments?.putParcelable(
                            INPUT_KEY,
                            currentInput.copy(address = newAddress, isDeliverable = isDeliverable),
                        )

                        // Updates the screen already on display, which changing the arguments
                        // alone would not do.
                        fragment.updateViewState(newAddress, isDeliverable)
                    }
                }

                // Runs after the address screen was updated. If that screen is still on the back
                // stack, going back from the confirmation reaches it already showing the new
                // address.
                navigateToFragment {
                    clazz = CardOrderConfirmationFragment::class.java
                    input = orderConfirmationInput(effect.name, effect.shippingEstimate, effect.address, effect.disclaimerText, effect.showClose)
                }
            }

            else -> Unit
        }
    }

    /** The order summary's input; the disclaimer is resolved to its text here. */
    private fun orderConfirmationInput(
        name: String,
        shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
        address: Address,
        disclaimerText: LabelProvider?,
        showClose: Boolean,
    ) = CardOrderConfirmationInput(name, shippingEstimate, address, disclaimerText?.resolveLabel(this), showClose)

    /** The interim loader shows while the flow waits for its next screen. */
    override fun renderViewState(viewState: TorteZoCoordinatorViewState) {
        renderContentVisibility(viewState.isContentVisible)
        // The overlay shows when either flag is set; isOverlayVisible false with showInterimLoader
        // true still shows it.
        renderOverlayVisibility(viewState.isOverlayVisible || viewState.showInterimLoader)
    }
}
