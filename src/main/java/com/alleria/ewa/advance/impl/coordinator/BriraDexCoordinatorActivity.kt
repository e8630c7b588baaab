/*
 * Runs the pay advance flow as a coordinator activity. The view model emits AdvanceAction effects,
 * and handleEffect turns each one into a pushed step screen, tracking, an error dialog, a
 * coordinator output or finishing. Each step screen returns its result through a listener
 * registered in onCreate, which passes it back into the view model. renderViewState mirrors the
 * overlay and content flags. The injected trackers and navigator are filled from the init listener
 * before onCreate, and finish removes signature.png before the activity closes.
 */
package com.alleria.ewa.advance.impl.coordinator

import analytics.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.garrevo.impl.GarreVoPadFragment
import com.alleria.signature.impl.SignatureFragment
import confetti.ConfettiSuccessEffect
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import mvi.CoordinatorActivity
import app.briradex.coordinator.AdvanceAction
import app.briradex.coordinator.BackAction
import app.briradex.coordinator.Finish
import app.briradex.coordinator.NavigateToAdvanceAmount
import app.briradex.coordinator.NavigateToConfettiSuccess
import app.briradex.coordinator.NavigateToConfirmation
import app.briradex.coordinator.NavigateToSignature
import app.briradex.coordinator.BriraDexViewModel
import app.briradex.coordinator.SendFinishSuccessfullyOutput
import app.briradex.coordinator.ShowTerminatingErrorDialog
import app.dialog.state.CoordinatorViewState
import app.braze.BrazeTracker
import app.coordinator2.CoordinatorInjector
import com.alleria.navigation.api.configuration.AnimationType
import review.AppReviewManager
import java.io.IOException
import javax.inject.Inject

/**
 * Hosts the pay advance flow, turning each view model effect into navigation, tracking or an
 * output; each step's screen sends its output back here under its own key.
 */
@AndroidEntryPoint
internal class BriraDexCoordinatorActivity : CoordinatorActivity<CoordinatorViewState, AdvanceAction>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /** The activity's component: the Hilt fragments it hosts build theirs from it. */
    private val activityComponentManager by lazy { app.di2.ActivityComponentManager(this) }

    /**
     * Delegates to the lazy manager, so the component is built on the first request and then
     * reused.
     */
    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()


    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 18))
    }

    /**
     * This is read only when NavigateToConfettiSuccess is handled; reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var brazeTracker: BrazeTracker

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    /**
     * The view model is scoped to this activity, so the flow state outlives configuration changes.
     */
    override val viewModel: BriraDexViewModel by viewModels()

    internal companion object {}

    /**
     * Any effect type not matched below falls into else and is ignored.
     */
    override fun handleEffect(effect: AdvanceAction) {
        when (effect) {
        is BackAction -> onBackPressedDispatcher.onBackPressed()
        is NavigateToAdvanceAmount -> {
            // The page view is tracked before navigation starts.
            eventTracker.trackEvent("ewa:advance|amountEntry:pageview")
            navigateToFragment {
                clazz = GarreVoPadFragment::class.java
                input = effect.input
                coordinator = AnimationType.Push
            }
        }
        is NavigateToSignature -> {
            eventTracker.trackEvent("ewa:advance|signature:pageview")
            navigateToFragment {
                clazz = SignatureFragment::class.java
                input = effect.input
                coordinator = AnimationType.Push
            }
        }
        is SendFinishSuccessfullyOutput -> {
            // navigateToWallet becomes the caller's flag to refresh transactions and balance. When
            // it is true, an in-app review is also requested before the output is sent.
            val shouldUpdateTransactionsAndBalance = effect.navigateToWallet
            if (shouldUpdateTransactionsAndBalance) {
                AppReviewManager(applicationContext).requestReview(this)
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
        is NavigateToConfirmation -> navigateToFragment {
            // The confirmation screen's outputs come back through the EWA_CONFIRMATION_KEY
            // registration in onCreate.
            clazz = EwaConfirmationFragment::class.java
            input = EwaConfirmationInput(effect.requestValue, effect.nextPayDay, effect.isUsingTelvoZo)
            coordinator = AnimationType.Push
        }
        is NavigateToConfettiSuccess -> {
            // The requested amount is tracked in cents
            val userCentsRequest = effect.advanceRequest * 100
            // The same cents value goes to both the analytics event and the Braze attribute, and
            // then the effect's own tag is tracked.
            eventTracker.sendEvent("pay_requested_advance", hashMapOf<String, Any?>("amount" to userCentsRequest))
            brazeTracker.setCustomAttributes("amount" to userCentsRequest)
            eventTracker.trackEvent(effect.eventTag)

            // The confetti screen starts as a separate activity. Its result comes back under
            // confettiSuccessKey, which is registered in onCreate.
            confettiSuccessNavigator.startActivity(this, object : ConfettiSuccessEffect {
                override val input = effect.input
            })
        }
        else -> Unit
        }
    }

    /**
     * The overlay and content visibility follow the coordinator view state directly.
     */
    override fun renderViewState(viewState: CoordinatorViewState) {
        setOverlayVisible(viewState.isOverlayVisible)
        setContentVisible(viewState.isContentVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each step's screen sends its output under its own key, which lets the view model tell
        // the sources apart.
        registerResultListener(EwaConfirmationFragment.EWA_CONFIRMATION_KEY) { viewModel.onConfirmationOutput(it) }
        registerResultListener(GarreVoPadFragment.MONETARY_INPUT_KEY) { viewModel.onAmountOutput(it) }
        // This key is read from the injected navigator, so injection must finish before onCreate,
        // and the init listener arranges that.
        registerResultListener(confettiSuccessNavigator.confettiSuccessKey) { viewModel.onConfettiSuccessOutput(it) }
        registerResultListener(SignatureFragment.SIGNATURE_KEY) { viewModel.onSignatureOutput(it) }
    }

    /**
     * Each exit through finish, including the Finish effect and the dialog callback, clears the
     * signature file first. Any IOException is only logged, so super.finish still runs.
     */
    override fun finish() {
        try {
            deleteFile("signature.png")
        } catch (e: IOException) {
            Logger.error(e)
        }
        super.finish()
    }
}
