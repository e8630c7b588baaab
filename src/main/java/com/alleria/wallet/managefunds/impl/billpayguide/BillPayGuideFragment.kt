/*
 * Hosts the bill-pay guide screen. The Compose content renders the view model's state and passes
 * user actions back to it, and handleEffect turns the effects the view model emits into output
 * results, clipboard copies or an error dialog. In onCreate, passcode verification is registered
 * with the view model as its handler, using the injected arguments. Web content can call
 * hideLoader from JavaScript, which also goes through the view model. Both the back press and the
 * close effect send CloseClicked under this screen's key.
 */
package com.alleria.wallet.managefunds.impl.billpayguide

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import accountdetails.BillPayGuideAction
import accountdetails.BillPayGuideEffect
import accountdetails.BillPayGuideScreen
import accountdetails.BillPayGuideViewModel
import clipboard.copyToClipboard
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput
import com.alleria.wallet.managefunds.impl.R
import app.navigation.sheet.ScreenContract
import app.passcode.PasscodeLauncherProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.comparisontable.ToastPresenter
import app.passcode.ValviRixRegistrar
import app.passcode.PasscodeVerificationArguments
import webview.BottomSheetCallbacks

/**
 * Screen for the bill-pay guide; results leave through sendOutput under BILL_PAY_GUIDE_KEY, and
 * passcode verification comes from the ValviRixRegistrar delegate.
 */
@AndroidEntryPoint
internal class BillPayGuideFragment :
    Hilt_BillPayGuideFragment<BillPayGuideInput, BillPayGuideOutput>(BILL_PAY_GUIDE_KEY),
    ScreenContract<BillPayGuideEffect, BillPayGuideViewModel>,
    PasscodeLauncherProvider by ValviRixRegistrar(),
    BottomSheetCallbacks {

    /**
     * The view model is scoped to this fragment, so the handleAction calls from Compose and from
     * JavaScript reach the same instance.
     */
    override val viewModel: BillPayGuideViewModel by viewModels()

    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    @Inject
    lateinit var toast: ToastPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the launcher in valviRixLauncher, a property supplied by the ValviRixRegistrar
        // delegate, and the view model receives the verification results.
        valviRixLauncher = registerForPasscodeVerification(
            arguments = passcodeVerificationArguments,
            passcodeVerificationHandler = viewModel,
        )
    }

    /**
     * Exhaustive when over the effects, with each effect mapped to exactly one action.
     */
    override fun handleEffect(effect: BillPayGuideEffect) = when (effect) {
        is BillPayGuideEffect.CloseClickedAction -> sendOutput(BillPayGuideOutput.CloseClicked)
        is BillPayGuideEffect.CopyAccountNumber -> copyAccountNumbers(effect.accountNumber)
        is BillPayGuideEffect.CopyRoutingNumber -> copyRoutingNumbers(effect.routingNumber)
    }

    @Composable
    override fun ScreenContent() {
        // The screen recomposes each time the view model publishes a new state.
        val state by viewModel.viewState.collectAsState()
        BillPayGuideScreen(state, viewModel::handleAction)
    }

    // Invoked from JavaScript running in the guide's web content.
    @JavascriptInterface
    override fun hideLoader() {
        // WebView calls JavascriptInterface methods on a thread other than the main thread, so
        // handleAction is reached off the UI thread here.
        viewModel.handleAction(BillPayGuideAction.HideLoader)
    }

    /**
     * A system back press has the same result as the close effect.
     */
    override fun onSystemBackClick() = sendOutput(BillPayGuideOutput.CloseClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page view is logged every time the view is created, including when the view is
        // recreated.
        eventTracker.trackEvent("wallet:billPay|root:pageview")
    }

    /**
     * The localized label names the clip, a successful copy shows a toast built from the value
     * copyToClipboard passes back, and a failed copy opens the general error dialog.
     */
    private fun copyAccountNumbers(accountNumber: String) {
        val clipboardLabel = getString(R.string.common_label_account_number)
        copyToClipboard(
            textToBeCopied = accountNumber,
            clipboardLabel = clipboardLabel,
            onCopiedToClipboard = { toast.showToast(requireContext(), it, null, false, 1) },
            errorAction = this::showGeneralErrorDialog,
        )
    }

    /**
     * Works the same way as the account-number copy, with the routing-number label.
     */
    private fun copyRoutingNumbers(routingNumber: String) {
        val clipboardLabel = getString(R.string.common_label_routing_number)
        copyToClipboard(
            textToBeCopied = routingNumber,
            clipboardLabel = clipboardLabel,
            onCopiedToClipboard = { toast.showToast(requireContext(), it, null, false, 1) },
            errorAction = this::showGeneralErrorDialog,
        )
    }

    /**
     * Using childFragmentManager ties the dialog to this fragment's lifecycle, and the dialog is
     * tagged with the class's simple name.
     */
    fun showGeneralErrorDialog() {
        SimpleDialog.showErrorDialog(
            fragmentManager = childFragmentManager,
            tag = this::class.java.simpleName,
        )
    }

    companion object {

        /**
         * Key under which this screen's output is sent.
         */
        const val BILL_PAY_GUIDE_KEY = "bill_pay_guide_key"

    }
}
