/*
 * Hosts a Compose screen and carries out the effects its view model emits. User input from
 * GarreVoPadScreen goes to viewModel.handleAction, and the view model answers with ViewStateMarker
 * effects. handleEffect turns each effect into an output through sendOutput, a dialog or a toast.
 * Card updates run in a loop: a DialogDismissed effect shows the update-debit-card dialog, its Add
 * button opens the card flow, and the returned card goes back to the view model as
 * HandleWelraVoOutput.
 */
package com.alleria.garrevo.impl

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.garrevo.api.GarreVoPadOutput
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.state.ViewStateMarker
import com.alleria.garrevo.api.GarreVoPadInput
import com.alleria.wallet.card.api.welravo.coordinator.WelraVoCoordinatorOutput
import app.garrevo.pad.ContinueClicked
import app.garrevo.pad.DialogDismissed
import app.garrevo.pad.HandleWelraVoOutput
import app.garrevo.pad.GarreVoPadViewModel
import app.garrevo.pad.SendOutput
import app.garrevo.pad.ShowInsufficientFundsDialog
import app.garrevo.pad.ShowTerminatingErrorDialog
import app.garrevo.pad.ShowToast
import app.garrevo.pad.ShowUnableToUpdateDebitCardDialog
import javax.inject.Inject
import app.navigation.sheet.ScreenContract
import app.comparisontable.ToastPresenter
import walletcard.WalletCardNavigator

/**
 * The members marked override here (viewModel, handleEffect, onSystemBackClick, ScreenContent) are
 * filled in for the two supertypes.
 */
@AndroidEntryPoint
internal class GarreVoPadFragment :
    Hilt_GarreVoPadFragment<GarreVoPadInput, GarreVoPadOutput>(MONETARY_INPUT_KEY),
    ScreenContract<ViewStateMarker, GarreVoPadViewModel> {
    /**
     * Used only by showToast.
     */
    @Inject
    lateinit var toast: ToastPresenter

    /**
     * Opens the card flow from the update-debit-card dialog, using welraVoActivityResult as the
     * launcher.
     */
    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    companion object {
        @JvmField
        val MONETARY_INPUT_KEY = "MONETARY_INPUT_KEY"
    }

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * along with it.
     */
    override val viewModel: GarreVoPadViewModel by viewModels()

    // Hands a newly added or updated card back to the view model; a missing result is ignored.
    private val welraVoActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result ->
            val paymentSource = result.data?.getParcelableExtra<WelraVoCoordinatorOutput>("output_key")
            // The result code is not checked; only a WelraVoCoordinatorOutput extra stored under
            // "output_key" counts as a result.
            if (paymentSource != null) {
                viewModel.handleAction(HandleWelraVoOutput(paymentSource))
            }
        }
    )

    /**
     * The when is a statement with no else branch, so any ViewStateMarker not listed here is
     * ignored without an error.
     */
    override fun handleEffect(effect: ViewStateMarker) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ContinueClicked -> onContinue(effect)
            is ShowInsufficientFundsDialog -> showInsufficientFundsDialog(effect)
            is ShowTerminatingErrorDialog -> showTerminatingErrorDialog(effect)
            is ShowToast -> showToast(effect)
            is ShowUnableToUpdateDebitCardDialog -> showUnableToUpdateDebitCardDialog()
            is DialogDismissed -> showUpdateDebitCardDialog()
        }
    }

    /**
     * The screen's onBack is bound to this method too, so the toolbar back and the system back
     * both produce BackClicked.
     */
    override fun onSystemBackClick() {
        sendOutput(GarreVoPadOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Amount and fee are forwarded exactly as the view model computed them; the fee is in cents.
     */
    private fun onContinue(effect: ContinueClicked) {
        sendOutput(
            GarreVoPadOutput.ContinueWithEnteredAmountAndFee(
                enteredAmount = effect.amount,
                feeInCents = effect.transferFeeInCents
            )
        )
    }

    /**
     * The required amount fills the placeholder in the message string; the dialog has only a
     * dismiss button.
     */
    private fun showInsufficientFundsDialog(effect: ShowInsufficientFundsDialog) {
        SimpleDialog.showCustomDialog(
            title = getString(R.string.insufficient_funds_overdraft_title),
            message = getString(
                R.string.insufficient_funds_overdraft_message,
                effect.amountRequiredToTransfer
            ),
            positiveButtonText = getString(R.string.common_got_it),
            fragmentManager = childFragmentManager,
            tag = "GarreVoPadFragment",
        )
    }

    /**
     * The trailing lambda hands SimpleDialog a callback that sends ClosedFromError, so this dialog
     * ends the flow instead of returning to the pad.
     */
    private fun showTerminatingErrorDialog(effect: ShowTerminatingErrorDialog) {
        SimpleDialog.showDialogContent(
            effect.dialogContent,
            childFragmentManager,
            dialogTag(),
        ) { sendOutput(GarreVoPadOutput.ClosedFromError) }
    }

    /**
     * messageRes is a string resource id; requireContext throws if the fragment is no longer
     * attached.
     */
    private fun showToast(effect: ShowToast) {
        toast.showToastResource(requireContext(), effect.messageRes)
    }

    /**
     * Only a warning with a Got it button; it starts no further action.
     */
    private fun showUnableToUpdateDebitCardDialog() {
        SimpleDialog.showCustomDialog(
            title = getString(R.string.common_alert_title),
            message = getString(R.string.unable_to_update_debit_card_warning),
            positiveButtonText = getString(R.string.common_got_it),
            fragmentManager = childFragmentManager,
            tag = dialogTag(),
        )
    }

    /**
     * This is the only dialog here shown without a tag. The launcher it passes was registered when
     * the fragment was constructed, as the Activity Result API requires registration before the
     * fragment starts.
     */
    private fun showUpdateDebitCardDialog() {
        SimpleDialog.showCustomDialog(
            title = getString(R.string.debit_card_requires_update_dialog_title),
            message = getString(R.string.debit_card_requires_update_dialog_message),
            positiveButtonText = getString(R.string.add),
            positiveAction = {
                walletCardNavigator.launchCards(requireActivity(), welraVoActivityResult)
            },
            fragmentManager = childFragmentManager,
        )
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes ScreenContent each time the view model publishes a new state.
        val state by viewModel.viewState.collectAsState()
        GarreVoPadScreen(state, viewModel::handleAction, onBack = ::onSystemBackClick, onClose = { sendOutput(GarreVoPadOutput.CloseClicked) })
    }

    /** The tag the pad's dialogs are shown under. */
    private fun dialogTag(): String = "GarreVoPadFragment"
}
