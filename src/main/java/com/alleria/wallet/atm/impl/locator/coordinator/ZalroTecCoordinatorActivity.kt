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
class ZalroTecCoordinatorActivity : CoordinatorActivity<CoordinatorViewState, FinishEffect>() {

    override val viewModel: ZalroTecViewModel by viewModels()

    /**
     * The only effect is FinishEffect, so every effect ends this activity.
     */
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
        // Registered before the flow starts so a result delivered under "atm_locator_key" always
        // has a handler; receiving one closes this activity.
        registerResultHandler("atm_locator_key") { finish() }
        startFlow {
            clazz = ZalroTecFragment::class.java
            cancelable = true
            input = NoInput
        }
    }
}
