package com.alleria.wallet.managefunds.impl.plaid

import analytics.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import app.auth5.AuthAction
import app.auth5.Close
import app.auth5.ConnectionMissing
import app.auth5.ConnectionPendingForAccount
import app.auth5.EmitOutput
import app.auth5.Initialize
import app.auth5.PlaidLinkSuccessAction
import app.auth5.PlaidLinkViewModel
import app.auth5.ShowErrorDialog
import app.auth5.ShowPlaidLink
import app.comparisontable.ToastPresenter
import app.coordinator2.CoordinatorInjector
import app.dialog.state.CoordinatorViewState
import app.events2.EventEmitter
import app.securitycheck.ui.ResendTimeoutRestarter
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import com.alleria.wallet.managefunds.impl.R
import com.plaid.link.OpenPlaidLink
import com.plaid.link.Plaid
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mvi.CoordinatorActivity

/**
 * Links a bank through Plaid Link: the view model asks the server for a Link token, this activity
 * opens Link with it, and the bank Link reports is stored as a connection and returned.
 */
@AndroidEntryPoint
class PlaidCoordinatorActivity : CoordinatorActivity<CoordinatorViewState, AuthAction>() {
    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 20))
    }

    override val viewModel: PlaidLinkViewModel by viewModels()

    @Inject
    lateinit var securityCheckNavigator: ResendTimeoutRestarter

    @Inject
    lateinit var navigator: EventEmitter

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var toast: ToastPresenter

    /**
     * Registered as a field because activity result launchers must be registered before the
     * activity is started; a linked bank goes to the view model, leaving Link ends the flow.
     */
    private val plaidLinkLauncher = registerForActivityResult(OpenPlaidLink()) { result ->
        when (result) {
            is LinkSuccess -> viewModel.sendEvent(PlaidLinkSuccessAction(result))
            is LinkExit -> finishWithOutput(PlaidCoordinatorOutput.Canceled)
        }
    }

    override fun handleEffect(effect: AuthAction) {
        when (effect) {
            is ShowPlaidLink -> {
                // Link events are only tracked; the listener is replaced on each launch.
                Plaid.setLinkEventListener { }
                plaidLinkLauncher.launch(effect.linkConfiguration)
            }

            is EmitOutput -> {
                val output = effect.output
                // A null output closes the flow with no result for the caller; otherwise the
                // output is returned as the activity result.
                if (output != null) finishWithOutput(output) else finish()
            }

            Close, ConnectionPendingForAccount, ConnectionMissing -> finish()

            // A terminating error ends the flow once dismissed; the others leave Link to retry.
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                effect.dialogContent,
                supportFragmentManager,
                "PlaidCoordinatorActivity",
            ) { if (effect.isTerminating) finishWithOutput(PlaidCoordinatorOutput.Canceled) }

            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The package and app names go into the Link token request; a restored flow keeps its Link
        // result and does not reopen Link.
        viewModel.sendEvent(Initialize(packageName, getString(R.string.app_name)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Plaid keeps a single global listener; clearing it stops link events from reaching this
        // activity after it is destroyed.
        Plaid.clearLinkEventListener()
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        renderContentVisibility(viewState.isContentVisible)
        renderOverlayVisibility(viewState.isOverlayVisible)
    }
}
