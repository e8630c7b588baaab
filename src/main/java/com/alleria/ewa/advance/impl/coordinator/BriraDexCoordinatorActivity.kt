package com.alleria.ewa.advance.impl.coordinator

import analytics.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorOutput
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.ForageHelpers
import kotlinx.coroutines.launch
import logging.Logger
import garrevo.GarreVoPadNavigator
import app.mvi.BaseActivity
import navigation.Navigator
import app.briradex.coordinator.AdvanceAction
import briradex.AdvanceEvent
import app.briradex.coordinator.AdvanceEventDispatcher
import briradex.BackAction
import app.briradex.coordinator.Finish
import app.briradex.coordinator.NavigateToAdvanceAmount
import app.briradex.coordinator.NavigateToConfettiSuccess
import app.briradex.coordinator.NavigateToConfirmation
import app.briradex.coordinator.NavigateToSignature
import app.briradex.coordinator.BriraDexViewModel
import app.briradex.coordinator.SendFinishSuccessfullyOutput
import app.briradex.coordinator.ShowTerminatingErrorDialog
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.braze.BrazeTracker
import app.coordinator2.CoordinatorInjector
import app.widget.WidgetHelper
import java.io.IOException
import javax.inject.Inject

/**
 * Hosts the pay advance flow, turning each view model effect into navigation, tracking or an
 * output, and shows the step screens as bottom sheets.
 */
@AndroidEntryPoint
internal class BriraDexCoordinatorActivity : BaseActivity() {

    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 18))
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var brazeTracker: BrazeTracker

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var garreVoPadNavigator: GarreVoPadNavigator

    @Inject
    lateinit var signatureNavigator: ForageHelpers

    @Inject
    lateinit var confettiSuccessNavigator: WidgetHelper

    override val viewModel: BriraDexViewModel by viewModels()

    internal companion object

    /**
     * Every effect is expected to be an AdvanceAction; any other marker throws ClassCastException
     * on the cast.
     */
    override fun handleEffect(viewEffect: ViewStateMarker) = when (val effect = viewEffect as AdvanceAction) {
        is BackAction -> handleBack()
        is NavigateToAdvanceAmount -> {
            eventTracker.trackEvent("ewa:advance|amountEntry:pageview")
            handleNavigate {
                garreVoPadNavigator.openGarreVoScreen(
                    effect.destinationArgs,
                    this,
                )
            }
        }
        is NavigateToSignature -> {
            eventTracker.trackEvent("ewa:advance|signature:pageview")
            handleNavigate {
                signatureNavigator.openSignatureScreen(effect.destinationArgs, this)
            }
        }
        is SendFinishSuccessfullyOutput -> {
            // The navigateToWallet flag is passed on unchanged in the output, and when it is true
            // a review prompt is also requested.
            val shouldUpdateTransactionsAndBalance = effect.navigateToWallet
            if (shouldUpdateTransactionsAndBalance) {
                // The review request runs on the lifecycle scope, so it is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    ReviewUtils.requestLaunchReview(this@BriraDexCoordinatorActivity)
                }
            }
            sendOutput(BriraDexCoordinatorOutput.FinishSuccessfully(shouldUpdateTransactionsAndBalance))
        }
        is Finish -> finish()
        is ShowTerminatingErrorDialog -> SimpleDialog.showDialogContent(
            effect.dialogContent,
            supportFragmentManager,
            BriraDexCoordinatorActivity::class.java.simpleName,
            ::finish,
        )
        is NavigateToConfirmation -> handleNavigate {
            // The confirmation sheet's events come back through the "ewa_confirmation_key"
            // registration in onCreate.
            navigator.openEwaConfirmation(
                ewaConfirmationArgs = effect.destinationArgs,

                context = this,
            )
        }
        is NavigateToConfettiSuccess -> {
            // The requested amount is tracked in cents
            val userCentsRequest = effect.advanceRequest * 100
            // The same cents value goes to both the event tracker and the Braze attribute, so the
            // two stay in step.
            eventTracker.trackEvent("pay_requested_advance", hashMapOf<String, Any>("amount" to userCentsRequest))
            brazeTracker.setCustomAttributes("amount" to userCentsRequest)
            // The success event tag comes from the effect, after the amount has been recorded.
            eventTracker.trackEvent(effect.eventTag)

            handleNavigate {
                confettiSuccessNavigator.openConfettiSuccess(
                    args = effect.destinationArgs,
                    context = this,
                )
            }
        }
    }

    /**
     * Only CoordinatorViewState is expected here; the overlay and content visibility follow it
     * directly.
     */
    override fun renderViewState(viewState: ViewState) {
        val state = viewState as CoordinatorViewState
        setOverlayVisible(state.isOverlayVisible)
        setContentVisible(state.isContentVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bottom sheets are registered before the content is set, so events from a sheet that
        // is already showing are routed as soon as the screen is built.
        registerBottomSheet(
            "ewa_confirmation_key",
            eventDispatcherProducer = {
                AdvanceEventDispatcher { advanceEvent ->
                    sendEvent(AdvanceEvent.EwaConfirmationEvent(advanceEvent))
                }
            },
        )

        registerBottomSheet(
            garreVoPadNavigator.garreVoPadKey,
            eventDispatcherProducer = {
                AdvanceEventDispatcher { advanceEvent ->
                    sendEvent(AdvanceEvent.GarreVoPadEvent(advanceEvent))
                }
            },
        )

        // Each key has its own dispatcher that wraps the sheet's event in a matching AdvanceEvent,
        // which lets the view model tell the sources apart.
        registerBottomSheet(
            confettiSuccessNavigator.confettiSuccessKey,
            eventDispatcherProducer = {
                AdvanceEventDispatcher { advanceEvent ->
                    sendEvent(AdvanceEvent.ConfettiSuccessEvent(advanceEvent))
                }
            },
        )

        registerBottomSheet(
            signatureNavigator.signatureKey,
            eventDispatcherProducer = {
                AdvanceEventDispatcher { advanceEvent ->
                    sendEvent(AdvanceEvent.SignatureEvent(advanceEvent))
                }
            },
        )

        setScreenContent {
            BriraDexCoordinatorScreen(activity = this@BriraDexCoordinatorActivity)
        }
    }

    /**
     * Every exit path, including the error dialog's dismiss, runs through here, so the stored
     * signature image is always deleted before the activity closes.
     */
    override fun finish() {
        try {
            deleteFile("signature.png")
        } catch (e: IOException) {
            // A failed delete is only logged and does not stop the activity from finishing.
            Logger.error(e)
        }
        super.finish()
    }
}
