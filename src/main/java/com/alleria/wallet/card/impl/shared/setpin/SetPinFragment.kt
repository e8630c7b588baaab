/*
 * Runs the set-PIN flow in a Hilt fragment: the view model drives SetPinScreen through its
 * viewState flow, and one-time effects come back through handleEffect. A RedirectEffect turns a
 * one-time token into the widget address kept in the view state. SendOutputState forwards the
 * result to the caller, with a toast first on success. ShowCloseDialog opens a dialog whose
 * confirm button ends the flow with a Failure. System back goes to the view model as
 * SubmitPinAction rather than closing the screen.
 */
package com.alleria.wallet.card.impl.shared.setpin

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.Card
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import com.alleria.wallet.card.impl.R
import app.navigation.sheet.ScreenContract
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.state.ViewStateMarker
import app.loading.RedirectEffect
import javax.inject.Inject
import pinresult.SetPinResult
import app.compose.screens2.SendOutputAction
import app.compose.screens2.SendOutputState
import app.compose.screens2.SetPinViewModel
import app.compose.screens2.ShowCloseDialog
import app.compose.screens2.SubmitPinAction
import screens.SetPinScreen
import app.comparisontable.ToastPresenter

@AndroidEntryPoint
class SetPinFragment :
    Hilt_SetPinFragment<SetPinInput, SetPinResult>(SET_PIN_KEY), ScreenContract<ViewStateMarker, SetPinViewModel> {

    /**
     * The view model is scoped to this fragment by viewModels() and also serves as the
     * ScreenContract view model that handleEffect belongs to.
     */
    override val viewModel: SetPinViewModel by viewModels()

    @Inject
    lateinit var toast: ToastPresenter

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen on each new view state, such as the url written by
        // a RedirectEffect.
        val screenContent by viewModel.viewState.collectAsState()
        
        SetPinScreen(
            state = screenContent,
            callback = viewModel::sendAction
        )
    }

    override fun handleEffect(effect: ViewStateMarker) {
        when(effect){
            // The one-time token is known: the screen loads the widget's address.
            is RedirectEffect -> viewModel.updateViewState { copy(url = pinWidgetUrl(effect.token, effect.card)) }
            is SendOutputState -> {
                // Only a Success output shows a toast; every other output goes straight to
                // sendOutput.
                if (effect.output is SetPinOutput.Success) {
                    showSuccessToast(effect.output.card)
                }
                sendOutput(effect.output)
            }
            is ShowCloseDialog -> showCloseDialog(effect.card)
        }
    }

    override fun onSystemBackClick() {
        // Back is handed to the view model as SubmitPinAction, so what follows is decided there,
        // not by the fragment.
        viewModel.sendAction(SubmitPinAction)
    }

    /**
     * The dialog is shown in childFragmentManager, so it belongs to this fragment rather than the
     * activity.
     */
    private fun showCloseDialog(card: Card) {
        // Only the positive button sends an output, a Failure carrying the card; cancel only
        // closes the dialog.
        SimpleDialog.showCustomDialog(
            title = getString(R.string.high_risk_no_pin_dialog_title),
            message = getString(R.string.high_risk_no_pin_dialog_body),
            positiveButtonText = getString(R.string.high_risk_no_pin_dialog_ok_button),
            negativeButtonText = getString(R.string.high_risk_no_pin_dialog_cancel_button),
            positiveAction = { sendOutput(SetPinOutput.Failure(card)) },
            fragmentManager = childFragmentManager,
            tag = "SetPinFragment",
        )
    }

    private fun showSuccessToast(card: Card) {
        toast.showToastResource(
            context = requireContext(),
            resId = if (card.pinSet) {
                R.string.pin_change_success
            } else {
                R.string.pin_setup_success
            }
        )
    }

    /**
     * The card processor's set-PIN widget for [card] with the one-time [token]; once the PIN is set it
     * goes on to success_url, which the view model watches for. Its host is the setting
     * alleria.marqeta.url, else Marqeta's.
     */
    private fun pinWidgetUrl(token: String, card: Card): String =
        Uri.parse(System.getProperty("alleria.marqeta.url") ?: "https://widgets.marqeta.com").buildUpon()
            .appendPath("set_pin")
            .appendQueryParameter("one_time_token", token)
            .appendQueryParameter("user_token", card.userToken)
            .appendQueryParameter("card_token", card.id)
            .appendQueryParameter("application_id", "YOUR_APPLICATION_ID")
            .appendQueryParameter("success_url", "https://cardportal.example")
            .appendQueryParameter("display_headers", "false")
            .build().toString()

    companion object {
        // Passed to the base fragment constructor as this screen's key.
        const val SET_PIN_KEY = "set_pin_key"
    }
}
