package com.alleria.ewa.manualpayback.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationFragment
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.coordinator2.CoordinatorInjector
import mvi.CoordinatorActivity
import payback.CloseEffect
import payback.ConfirmationRoute
import payback.ManualPaybackCoordinatorEffect
import payback.ManualPaybackCoordinatorViewModel
import payback.OpenConfettiEffect
import payback.OpenConfirmationEffect
import app.dialog.state.CoordinatorViewState

/**
 * Hosts the manual payback flow: the confirmation screen followed by the confetti success screen.
 * */
@AndroidEntryPoint
internal class ManualPaybackCoordinatorActivity :
    CoordinatorActivity<CoordinatorViewState, ManualPaybackCoordinatorEffect>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /** The activity's component: the Hilt fragments it hosts build theirs from it. */
    private val activityComponentManager by lazy { app.di2.ActivityComponentManager(this) }

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()


    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 25))
    }

    /**
     * Injected by the listener above, so it can be used from onCreate onward.
     */
    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    override val viewModel: ManualPaybackCoordinatorViewModel by viewModels()

    override fun handleEffect(effect: ManualPaybackCoordinatorEffect) {

        // Confirmation is shown as an in-activity route. Confetti is launched as a separate
        // activity.
        when (effect) {
            is OpenConfirmationEffect -> navigateToFragment { ConfirmationRoute(effect) }
            is OpenConfettiEffect -> navigate {
                confettiSuccessNavigator.startActivity(this@ManualPaybackCoordinatorActivity, effect)
            }
            is CloseEffect -> finish()
        }
    }

    /**
     * Content and overlay visibility come only from the coordinator state.
     */
    override fun renderViewState(viewState: CoordinatorViewState) {
        renderContentVisibility(viewState.isContentVisible)
        renderOverlayVisibility(viewState.isOverlayVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are registered on every onCreate, so results still arrive after the activity
        // is recreated. Both kinds of result go to the same view model handler.
        registerResultListener(ManualPaybackConfirmationFragment.MANUAL_PAYBACK_CONFIRMATION_KEY) {
            viewModel.handleResult(it)
        }

        registerResultListener(confettiSuccessNavigator.resultKey) {
            viewModel.handleResult(it)
        }
    }
}
