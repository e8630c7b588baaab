/*
 * Shows the ACH copy screen in Compose and carries out the view model's effects on the Android
 * side. The view model drives the screen: the Compose content sends user actions into it,
 * onViewCreated sends ScreenLoaded, and each effect it emits comes back through handleEffect.
 * handleEffect copies account or routing numbers to the clipboard with a toast, opens the portal
 * URL, shows an error dialog or forwards an output. Back presses become the BackClicked output.
 * The passcode launcher is registered in onCreate, before the view exists.
 */
package com.alleria.wallet.directdeposit.impl.achcopy

import app.directdeposit.achcopy.AchCopyEvent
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
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.dialog.state.ViewStateMarker
import javax.inject.Inject
import app.passcode.ValviRixRegistrar
import app.passcode.PasscodeVerificationArguments
import app.navigation.sheet.ScreenContract
import app.comparisontable.ToastPresenter

/**
 * The base class is keyed by DIRECT_DEPOSIT_ACH_COPY_KEY and typed by this screen's input and
 * output, while ScreenContract ties ViewStateMarker effects to the view model.
 */
@AndroidEntryPoint
public class DirectDepositAchCopyFragment :
    Hilt_DirectDepositAchCopyFragment<
        DirectDepositAchCopyInput,
        AchCopyOutput,
        >(DIRECT_DEPOSIT_ACH_COPY_KEY),
    ScreenContract<ViewStateMarker, DirectDepositAchCopyViewModel> {

    // The passcode launcher handling is delegated to the shared registrar.
    private val valviRixRegistrar = ValviRixRegistrar()

    @Inject
    lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    @Inject
    public lateinit var toast: ToastPresenter

    @Inject
    public lateinit var intentLauncher: BrowserLauncher

    override val viewModel: DirectDepositAchCopyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the injected arguments are already set, because Hilt
        // injects during onAttach. Passing the view model as the close-click receiver creates it
        // here if it does not exist yet.
        valviRixRegistrar.valviRixLauncher =
            valviRixRegistrar.registerForFragment(
                fragment = this,
                action = passcodeVerificationArguments,
                closeClicked = viewModel,
            )
    }

    @Composable
    override fun ScreenContent() {
        // Recomposes whenever the view model emits a new state.
        val state by viewModel.viewState.collectAsState()
        AchCopyContent(state, onAction = viewModel::sendAction, onBack = ::onSystemBackClick)
    }

    override fun handleEffect(effect: ViewStateMarker) {
        // An effect that matches no branch does nothing, and SendOutput is unwrapped before its
        // output is forwarded.
        when (effect) {
            is CopyAccountNumbers -> copyAccountNumbers(effect)
            is CopyRoutingNumbers -> copyRoutingNumbers(effect)
            is OpenPortalInBrowser -> handleOpenPortalInBrowser(effect)
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun copyAccountNumbers(effect: CopyAccountNumbers) {
        // The toast shows the copied number itself rather than a confirmation string, and a copy
        // failure falls back to the general error dialog, not to an effect-supplied one.
        copyToClipboard(
            input = effect.accountNumber,
            title = getString(R.string.ach_copy_account_number),
            copyToVisibleClipBoard = {
                toast.showToast(
                    context = requireContext(),
                    message = it,
                    icon = null,
                    loading = false,
                    duration = 1,
                )
            },
            showErrorDialog = ::showGeneralErrorDialog,
        )
    }

    private fun copyRoutingNumbers(effect: CopyRoutingNumbers) {
        copyToClipboard(
            input = effect.routingNumber,
            title = getString(R.string.ach_copy_routing_number),
            copyToVisibleClipBoard = {
                toast.showToast(
                    context = requireContext(),
                    message = it,
                    icon = null,
                    loading = false,
                    duration = 1,
                )
            },
            showErrorDialog = ::showGeneralErrorDialog,
        )
    }

    private fun handleOpenPortalInBrowser(effect: OpenPortalInBrowser) {
        // Uses the host activity, so the fragment must be attached when this effect arrives or
        // requireActivity throws.
        intentLauncher.openUrl(
            activity = requireActivity(),
            dataString = effect.portalUrl,
            skipCustomTabs = true,
        )
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // The dialog content comes fully built from the view model, and both dialog helpers use
        // the same tag on the child fragment manager.
        SimpleDialog.showDialogContent(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = "DirectDepositAchCopyFragment",
        )
    }

    public fun showGeneralErrorDialog() {
        SimpleDialog.showErrorDialog(
            fragmentManager = childFragmentManager,
            tag = "DirectDepositAchCopyFragment",
        )
    }

    override fun onSystemBackClick() {
        // Back does not pop the screen itself; it reports BackClicked to whatever consumes this
        // screen's outputs.
        sendOutput(DirectDepositAchCopyOutput.BackClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, so the screen loads again after returning from the back
        // stack.
        viewModel.sendAction(AchCopyEvent.ScreenLoaded)
    }

    /**
     * Puts [input] on the clipboard under [title] and hands the copied text to
     * [copyToVisibleClipBoard]; a failure shows [showErrorDialog].
     */
    private fun copyToClipboard(input: String, title: String, copyToVisibleClipBoard: (String) -> Unit, showErrorDialog: () -> Unit) {
        // requireContext, the cast (a null or wrong service) and setPrimaryClip can each throw a
        // RuntimeException. The callback runs only after the clip is set, so no toast follows a
        // failure. For example, input "123" under the account-number title gives a clip labelled
        // with that title and a toast reading "123".
        try {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(title, input))
            copyToVisibleClipBoard(input)
        } catch (e: RuntimeException) {
            showErrorDialog()
        }
    }

    public companion object {
        /**
         * Passed to the base class constructor to identify this screen.
         */
        public const val DIRECT_DEPOSIT_ACH_COPY_KEY = "DIRECT_DEPOSIT_ACH_COPY_KEY"
    }
}
