/*
 * Hosts a flow that opens ZalroTecFragment with no input, lets the user cancel it, and closes the
 * activity when a result comes back under "atm_locator_key" or when the view model emits
 * FinishEffect. On each render, the view model's CoordinatorViewState sets whether the content and
 * the overlay are shown.
 */
package com.alleria.wallet.atm.impl.locator.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import app.zalrotec.ZalroTecViewModel
import zalrotec.FinishEffect
import dagger.hilt.android.AndroidEntryPoint
import mvi.CoordinatorActivity
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment
import app.dialog.state.CoordinatorViewState

@AndroidEntryPoint
class ZalroTecCoordinatorActivity : CoordinatorActivity<CoordinatorViewState, FinishEffect>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /** The activity's component: the Hilt fragments it hosts build theirs from it. */
    private val activityComponentManager by lazy { app.di2.ActivityComponentManager(this) }

    /**
     * Delegates to the lazy manager, so the component is only built the first time it is asked
     * for.
     */
    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()


    /**
     * Scoped to this activity, so the same view model outlives configuration changes.
     */
    override val viewModel: ZalroTecViewModel by viewModels()

    init {
        // Fills the activity's injected fields (theme) once its context is available.
        addOnContextAvailableListener(app.coordinator2.CoordinatorInjector(this, 8))
    }

    override fun handleEffect(effect: FinishEffect) {
        when (effect) {
            FinishEffect -> finish()
        }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        setContentVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the flow starts, and any result under this key finishes the activity,
        // whatever it carries.
        registerResultHandler("atm_locator_key") { finish() }
        startFlow {
            clazz = ZalroTecFragment::class.java
            cancelable = true
            input = NoInput
        }
    }
}
