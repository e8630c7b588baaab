/*
 * Shows the card controls bottom sheet: ScreenContent renders CardControlsSheet from the view
 * model's state flow and hands user actions to viewModel::handleAction. The view model replies
 * with CardControlsAction effects, and handleEffect turns these into Android side effects: opening
 * a web page, launching an activity, showing dialogs, sending a result or dismissing. Dialog
 * buttons and the WebView JavaScript bridge feed further actions back into the same view model.
 */
package com.alleria.wallet.card.impl.cardcontrols

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import atm.WalletAtmNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetInput
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetOutput
import javax.inject.Inject
import app.ui5.launchActivity
import com.alleria.wallet.card.impl.R
import app.navigation.sheet.ScreenContract
import webview.BottomSheetCallbacks

@Suppress("unused")
class CardControlsBottomSheetFragment :
    Hilt_CardControlsBottomSheetFragment<CardControlsBottomSheetInput, CardControlsBottomSheetOutput>(
        CARD_CONTROLS_KEY
    ),
    BottomSheetCallbacks,
    ScreenContract<CardControlsAction, CardControlsBottomSheetViewModel> {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and shared by ScreenContent,
     * the dialog callbacks and the JavaScript bridge.
     */
    override val viewModel: CardControlsBottomSheetViewModel by viewModels()

    @Inject
    lateinit var walletAtmNavigator: WalletAtmNavigator

    @Suppress("LongMethod")
    override fun handleEffect(effect: CardControlsAction) {
        // Three branches always dismiss the sheet, and SendOutput dismisses only on request. The
        // dialog branches keep the sheet open, and the two card lock dialogs answer with
        // HandleToggleCardLock actions.
        when (effect) {
            is CloseAction -> launchGooglePayApp()
            is AdvanceDetailsAction -> navigateToValnoDex()
            is BalanceLoadedEvent -> dismiss()
            is ShowErrorDialog -> showErrorDialog(effect)
            is ShowCardLockedEffect -> showCardLockedDialog()
            is GalriViaAction -> showCardLockConfirmationDialog()
            is SendOutput -> {
                sendOutput(effect.output)
                // The output is sent first, and the sheet then closes only when dismiss is true,
                // as for SetPinClicked.
                if (effect.dismiss) {
                    dismiss()
                }
            }
        }
    }

    private fun launchGooglePayApp() {
        val googlePayWebUrl = getString(R.string.google_pay_web_url)
        // ACTION_VIEW on the google_pay_web_url resource lets whichever app handles that URL open
        // it, and the sheet is dismissed right after.
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(googlePayWebUrl))
        startActivity(webIntent)
        dismiss()
    }

    private fun navigateToValnoDex() {
        launchActivity(requireActivity(), walletAtmNavigator.coordinatorNavigation())
        dismiss()
    }

    private fun showCardLockConfirmationDialog() {
        // Confirming sends HandleToggleCardLock(true, true), so isCardLocked and confirmLock are
        // both true; no negative action is passed.
        SimpleDialog.showCustomDialog(
            title = getString(R.string.card_lock),
            message = getString(R.string.card_lock_info) + "\n\n" + getString(R.string.card_lock_description),
            positiveButtonText = getString(R.string.card_lock_confirmation_action),
            negativeButtonText = getString(R.string.button_cancel),
            positiveAction = { viewModel.handleAction(HandleToggleCardLock(true, true)) },
            fragmentManager = childFragmentManager,
            tag = TAG,
        )
    }

    private fun showCardLockedDialog() {
        // Both buttons send isCardLocked = false and differ only in confirmLock: Done sends false
        // and the secondary action sends true.
        SimpleDialog.showCustomDialog(
            title = getString(R.string.card_locked_title),
            message = getString(R.string.card_locked_info),
            positiveButtonText = getString(R.string.button_done),
            negativeButtonText = getString(R.string.card_locked_secondary_action),
            positiveAction = { viewModel.handleAction(HandleToggleCardLock(false, false)) },
            negativeAction = { viewModel.handleAction(HandleToggleCardLock(false, true)) },
            fragmentManager = childFragmentManager,
            tag = TAG,
        )
    }

    override fun onSystemBackClick() {
        dismiss()
    }

    @JavascriptInterface
    override fun hideLoader() {
        viewModel.handleAction(BlockerAction)
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.showContentDialog(
            effect.dialogContent,
            fragmentManager = childFragmentManager,
            requestKey = TAG,
        )
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        // Re-applied on each recomposition: while showLoadingOverlay is true, touches outside the
        // sheet do not cancel the dialog.
        dialog?.setCanceledOnTouchOutside(!viewState.showLoadingOverlay)

        CardControlsSheet(
            viewState = viewState,
            fragment = this,
            actionHandler = viewModel::handleAction,
        )
    }

    companion object {
        const val CARD_CONTROLS_KEY = "card_controls_key"
        private const val TAG = "CardControlsBottomSheetFragment"
    }
}
