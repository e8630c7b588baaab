/*
 * Hosts the security check screen as a dialog fragment registered under SECURITY_CHECK_KEY. It
 * renders the view model's state through ScreenRenderer and routes UI actions back to
 * viewModel.handleAction. Effects the view model emits come to handleEffect: they show a close
 * confirmation, open the troubleshooting page, forward an output or show a toast. Back presses and
 * startResendTimeout also reach the view model as actions. The companion's isShowing flag is set
 * in onViewCreated and cleared in onDestroyView.
 */
package com.alleria.securitycheck.impl

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.browser.launcher.BrowserLauncher
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckOutput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.sheet.ScreenContract
import screen.ScreenRenderer
import securitycheckui.BackClicked
import app.securitycheck.ui.CloseClicked
import app.securitycheck.ui.SecurityCheckEvent
import app.securitycheck.ui.ResendNotice
import com.alleria.wallet.card.impl.R
import app.securitycheck.ui.SecurityCheckViewState
import app.securitycheck.ui.SecurityCheckViewModel
import app.securitycheck.ui.SendOutput
import securitycheckui.StartResendTimeout
import securitycheckui.TroubleshootingClicked
import androidx.compose.runtime.collectAsState
import app.dialog.state.ViewState

@AndroidEntryPoint
class SecurityCheckFragment :
    Hilt_SecurityCheckFragment<SecurityCheckInput, SecurityCheckOutput>(
        SECURITY_CHECK_KEY,
    ),
    ScreenContract<SecurityCheckEvent, SecurityCheckViewModel> {

    /**
     * Created lazily by viewModels() and scoped to this fragment, so it survives configuration
     * changes.
     */
    private val viewModelDelegate: SecurityCheckViewModel by viewModels()
    override val viewModel
        get() = viewModelDelegate

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    /**
     * Events without a branch here are ignored.
     */
    override fun handleEffect(effect: SecurityCheckEvent) = when (effect) {
        is CloseClicked -> showActionOrCancel(effect)
        is TroubleshootingClicked -> launchTroubleshootingBrowserIntent()
        is SendOutput -> sendOutput(effect.output)
        // A new code is on its way: a short notice tells the user.
        is ResendNotice -> android.widget.Toast.makeText(
            requireContext(),
            R.string.SecurityCheckScreenAdditionalLabel,
            android.widget.Toast.LENGTH_SHORT,
        ).show()
        else -> Unit
    }

    /**
     * The tap is tracked before the browser opens, so it is logged even if opening the URL fails.
     */
    private fun launchTroubleshootingBrowserIntent() {
        eventTracker.trackEvent("onboardingV2:logIn|getHelp:troubleshoot.tap")
        intentLauncher.openUrl(requireActivity(), getString(R.string.securitycheck_troubleshooting_uri), false)
    }

    /**
     * Title and message come from the event, so each caller chooses the wording. Only confirming
     * sends Cancel. The dialog uses childFragmentManager, which ties it to this fragment.
     */
    private fun showActionOrCancel(effect: CloseClicked) {
        val title = getString(effect.closeTitleRes)
        val message = getString(effect.closeMessageRes)
        val confirm = getString(R.string.common_confirm)
        val cancel = getString(R.string.common_cancel)
        SimpleDialog.showActionDialog(title, message, confirm, cancel, {
            sendOutput(SecurityCheckOutput.Cancel)
        }, fragmentManager = childFragmentManager)
    }

    fun startResendTimeout() {
        viewModel.sendAction(StartResendTimeout)
    }

    @Composable
    override fun ScreenContent() {
        val viewState = viewModel.viewState.collectAsState()
        // The cast throws if the view model ever holds a state of another type.
        ScreenRenderer.render(viewState.value as SecurityCheckViewState, viewModel::handleAction)
    }

    override fun onDestroyView() {
        // The flag is cleared before super tears the view down.
        isShowing = false
        super.onDestroyView()
    }

    /**
     * The system back press goes to the view model as an action instead of closing the fragment
     * directly.
     */
    override fun onSystemBackClick() {
        viewModel.sendAction(BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isShowing = true
    }

    companion object {
        const val SECURITY_CHECK_KEY = "security_check_key"

        // True while the fragment's view exists.
        var isShowing: Boolean = false
    }
}
