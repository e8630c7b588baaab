/*
 * Runs the ATM limits flow as a coordinator activity: on creation it starts ValnoDexFragment with
 * no input and listens for that fragment's result under its key. A received Finish goes to the
 * coordinator view model, and the activity handles the effects the view model returns.
 * FinishEffect ends the activity with a coordinator output when it carries a limit state, and
 * otherwise just finishes. CloseEffect ends the flow with an empty result bundle. The activity
 * also exposes a generated component so the Hilt fragments it hosts can get their dependencies.
 */
package com.alleria.wallet.atm.impl.limits.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.wallet.atm.api.limits.coordinator.ValnoDexCoordinatorOutput
import com.alleria.wallet.atm.impl.limits.ValnoDexFragment
import com.alleria.wallet.atm.impl.limits.ValnoDexOutput
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import limitscoordinator.ValnoDexCoordinatorEffect
import limitscoordinator.ValnoDexCoordinatorViewModel
import limitscoordinator.CloseEffect
import limitscoordinator.FinishEffect
import mvi.CoordinatorActivity
import app.dialog.state.CoordinatorViewState

@AndroidEntryPoint
class ValnoDexCoordinatorActivity :
    CoordinatorActivity<CoordinatorViewState, ValnoDexCoordinatorEffect>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /** The activity's component: the Hilt fragments it hosts build theirs from it. */
    private val activityComponentManager by lazy { app.di2.ActivityComponentManager(this) }

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()


    override val viewModel: ValnoDexCoordinatorViewModel by viewModels()

    init {
        // Fills the activity's injected fields (theme) once its context is available.
        addOnContextAvailableListener(app.coordinator2.CoordinatorInjector(this, 5))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives the result sent by the limits screen.
        observeFragmentResult(ValnoDexFragment.ATM_LIMITS_KEY) { output: ValnoDexOutput.Finish ->
            viewModel.onValnoDexFinished(output.atmLimitState)
        }
        startFlow {
            clazz = ValnoDexFragment::class.java
            input = NoInput
        }
    }

    override fun handleEffect(effect: ValnoDexCoordinatorEffect) = when (effect) {
        is FinishEffect -> {
            // When atmLimitState is null, no output is sent and the activity simply finishes.
            effect.atmLimitState?.run {
                finishWithOutput(ValnoDexCoordinatorOutput.Finish(this))
            } ?: finish()
        }

        is CloseEffect -> navigate {
            finishFlowWithResult(Bundle())
        }
    }

    /**
     * Applies the coordinator state by toggling the visibility of the content and the overlay.
     */
    override fun renderViewState(viewState: CoordinatorViewState) = with(viewState) {
        renderContentVisibility(isContentVisible)
        renderOverlayVisibility(isOverlayVisible)
    }
}
