package com.alleria.wallet.managefunds.impl.plaid

import analytics.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.managefunds.impl.R
import com.plaid.link.OpenPlaidLink
import com.plaid.link.Plaid
import com.plaid.link.event.LinkEvent
import common.dialogRequestKey
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import coordinatorbase.CoordinatorActivity
import dagger.hilt.android.AndroidEntryPoint
import app.events2.EventEmitter
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.auth5.AuthComposables
import plaidflow.AuthEvent
import plaidflow.DialogResponseEvent
import app.auth5.EmitOutput
import app.auth5.Initialize
import plaidflow.LinkEventWithView
import plaidflow.MoveNext
import plaidflow.PlaidCoordinatorEffect
import app.auth5.PlaidFinishEffect
import app.auth5.PlaidFlowStartEffect
import app.auth5.PlaidLaunchEffect
import plaidflow.PlaidLinkFragmentInput
import app.auth5.PlaidLinkViewModel
import app.auth5.PlaidSecurityCheckEffect
import plaidflow.ResendClickEvent
import app.auth5.ShowErrorDialog
import app.auth5.ShowPlaidLink
import app.securitycheck.ui.ResendTimeoutRestarter
import app.comparisontable.ToastPresenter

@AndroidEntryPoint
class PlaidCoordinatorActivity : CoordinatorActivity<PlaidLinkViewModel>() {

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
     * activity is started; the Plaid result goes back to the view model as a dialog response.
     */
    private val plaidLinkLauncher = registerForActivityResult(OpenPlaidLink()) {
        viewModel.sendEvent(DialogResponseEvent(AuthEvent.DialogResponse(it)))
    }

    override fun handleEffect(effect: ViewStateMarker) {
        // Every effect given to this activity must be a PlaidCoordinatorEffect; any other type
        // throws a ClassCastException here.
        effect as PlaidCoordinatorEffect
        when (effect) {
            is ShowPlaidLink -> {
                val previousPlaidViewName = effect.previousPlaidViewName
                // The listener captures the view name from this effect, so each launch replaces
                // the previous listener and tags later link events with the view that was current
                // when Plaid opened.
                Plaid.setLinkEventListener { linkEvent: LinkEvent ->
                    viewModel.sendEvent(LinkEventWithView(previousPlaidViewName, linkEvent))
                }
                plaidLinkLauncher.launch(effect.linkConfiguration)
            }

            is PlaidFlowStartEffect -> {
                viewModel.sendEvent(
                    Initialize(
                        packageName,
                        getString(R.string.app_name),
                    ),
                )
            }

            is PlaidSecurityCheckEffect -> {
                // Restarting the resend timeout and showing the toast go together, so the user
                // sees that a new code was sent while the timer starts again.
                securityCheckNavigator.restartResendTimeout(supportFragmentManager)
                toast.showToastResource(this, R.string.otp_resend_message)
            }

            is PlaidLaunchEffect -> {
                navigateTo { MoveNext(this, PlaidLinkFragmentInput) }
            }

            is EmitOutput -> {
                val output = effect.output
                // A null output closes the flow with no result for the caller; otherwise the
                // output is returned as the activity result.
                if (output != null) {
                    finishWithResult(output)
                } else {
                    finish()
                }
            }

            is PlaidFinishEffect ->
                SimpleDialog.showErrorDialog(
                    requestKey = dialogRequestKey(),
                    fragmentManager = supportFragmentManager,
                )

            is ShowErrorDialog ->
                SimpleDialog.showDialogContent(
                    requestKey = dialogRequestKey(),
                    fragmentManager = supportFragmentManager,
                    dialogContent = effect.dialogContent,
                    callback = {
                        viewModel.sendEvent(DialogResponseEvent(AuthEvent.DialogResponse(it)))
                    },
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection is tied to the activity lifecycle scope and stops when the activity is
        // destroyed.
        lifecycleScope.launch { navigator.collectEvents(this@PlaidCoordinatorActivity) }
        forwardInfoEvent(securityCheckNavigator.requestKey) { viewModel.sendEvent(ResendClickEvent) }

        // Runs after event forwarding is set up, so resend clicks from the security check are
        // delivered from the start.
        dispatchAction(AuthComposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Plaid keeps a single global listener; clearing it stops link events from reaching this
        // activity's view model after it is destroyed.
        Plaid.clearLinkEventListener()
    }

    override fun renderViewState(viewState: ViewState) {
        // Only CoordinatorViewState is accepted; any other state type throws.
        viewState as CoordinatorViewState
        renderLinkState(viewState.isContentVisible)
        renderNavigation(viewState.isOverlayVisible)
    }
}
