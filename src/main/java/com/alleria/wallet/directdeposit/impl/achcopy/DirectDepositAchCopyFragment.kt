package com.alleria.wallet.directdeposit.impl.achcopy

import app.directdeposit.achcopy.AchCopyAction
import app.directdeposit.achcopy.AchCopyOutput
import app.directdeposit.achcopy.CopyAccountNumbers
import app.directdeposit.achcopy.CopyRoutingNumbers
import app.directdeposit.achcopy.DirectDepositAchCopyViewModel
import app.directdeposit.achcopy.OpenPortalInBrowser
import app.directdeposit.achcopy.SendOutput
import app.directdeposit.achcopy.ShowErrorDialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.browser.launcher.BrowserLauncher
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import dialog.showContentDialog
import dialog.showErrorDialog
import fragment.attachViewListeners
import fragment.showCopyDialog
import javax.inject.Inject
import app.passcode.ValviRixRegistrar
import app.passcode.PasscodeVerificationArguments
import app.navigation.sheet.ScreenContract
import app.comparisontable.ToastPresenter
import ui.contentScreen

/**
 * The generic arguments set the input and output types, and the key identifies this screen's
 * results.
 */
@AndroidEntryPoint
public class DirectDepositAchCopyFragment :
    Hilt_DirectDepositAchCopyFragment<
        DirectDepositAchCopyInput,
        AchCopyOutput,
        >(DIRECT_DEPOSIT_ACH_COPY_KEY),
    // The passcode launcher handling is delegated to the shared registrar.
    ScreenContract by ValviRixRegistrar() {

    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    @Inject
    public lateinit var toast: ToastPresenter

    @Inject
    public lateinit var intentLauncher: BrowserLauncher

    override val viewModel: DirectDepositAchCopyViewModel by viewModels()

    /**
     * Registration must happen in onCreate, before the fragment is started, because activity
     * result launchers cannot be registered after that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives the verification result, so it must be created here before
        // registration.
        valviRixLauncher =
            registerForPasscodeVerification(
                arguments = passcodeVerificationArguments,
                passcodeVerificationHandler = viewModel,
            )
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectAsState()
        contentScreen(state, consumer = viewModel::handleAction)
    }

    /**
     * The when is exhaustive over the action types; adding a new action means adding a branch
     * here.
     */
    override fun handleEffect(effect: AchCopyAction) {
        when (effect) {
            is CopyAccountNumbers -> copyAccountNumbers(effect)
            is CopyRoutingNumbers -> copyRoutingNumbers(effect)
            is OpenPortalInBrowser -> handleOpenPortalInBrowser(effect)
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    /**
     * Shows a copy dialog for the account number, toasts the copied text, and falls back to the
     * general error dialog if copying fails.
     */
    private fun copyAccountNumbers(effect: CopyAccountNumbers) {
        this.showCopyDialog(
            input = effect.accountNumber,
            title = getString(R.string.ach_copy_account_number),
            copyToVisibleClipBoard = {
                toast.showToast(
                    context = requireContext(),
                    toastMessage = it,
                    callback = null,
                    italicize = false,
                    toastDuration = 1,
                )
            },
            showErrorDialog = ::showGeneralErrorDialog,
        )
    }

    /**
     * Same as the account number copy but for the routing number; keep both toast settings in
     * step.
     */
    private fun copyRoutingNumbers(effect: CopyRoutingNumbers) {
        this.showCopyDialog(
            input = effect.routingNumber,
            title = getString(R.string.ach_copy_routing_number),
            copyToVisibleClipBoard = {
                toast.showToast(
                    context = requireContext(),
                    toastMessage = it,
                    callback = null,
                    italicize = false,
                    toastDuration = 1,
                )
            },
            showErrorDialog = ::showGeneralErrorDialog,
        )
    }

    /**
     * Share options are enabled so the portal link can be sent elsewhere instead of only opened.
     */
    private fun handleOpenPortalInBrowser(effect: OpenPortalInBrowser) {
        intentLauncher.openUrl(
            activity = requireActivity(),
            url = effect.portalUrl,
            showShareOptions = true,
        )
    }

    /**
     * The child fragment manager and a fixed tag tie the dialog to this fragment's lifecycle.
     */
    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.showContentDialog(
            simpleDialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            fragmentTag = "DirectDepositAchCopyFragment",
        )
    }

    /**
     * Public so it can be passed as a function reference to the copy dialog; it shows no retry
     * action.
     */
    public fun showGeneralErrorDialog() {
        SimpleDialog.showErrorDialog(
            fragmentManager = childFragmentManager,
            fragmentTag = "DirectDepositAchCopyFragment",
            retryMessage = null,
        )
    }

    /**
     * System back is turned into an output so the caller decides navigation instead of popping
     * directly.
     */
    override fun onSystemBackClick() {
        sendOutput(DirectDepositAchCopyOutput.BackClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Listeners are attached after the base view setup has finished.
        super.onViewCreated(view, savedInstanceState)
        attachViewListeners(view)
    }

    public companion object {
        public const val DIRECT_DEPOSIT_ACH_COPY_KEY = "DIRECT_DEPOSIT_ACH_COPY_KEY"
    }
}
