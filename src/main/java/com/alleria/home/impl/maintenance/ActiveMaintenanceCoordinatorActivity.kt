package com.alleria.home.impl.maintenance

import android.os.Bundle
import androidx.activity.viewModels
import app.dialog.state.CoordinatorViewState
import app.maintenance.ActiveMaintenanceViewModel
import app.maintenance.MaintenanceContent
import app.maintenance.MaintenanceEvents
import app.mvi.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ActiveMaintenanceCoordinatorActivity : BaseActivity<CoordinatorViewState, MaintenanceEvents>() {

    override val viewModel: ActiveMaintenanceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs start() again on the view model whenever the fragment posts a result under this
        // key.
        addResultListener(ActiveMaintenanceFragment.ACTIVE_MAINTENANCE_KEY) {
            viewModel.start()
        }

        setRootContent {
            MaintenanceContent(it)
        }
    }

    override fun handleEffect(effect: MaintenanceEvents) {
        when (effect) {
            is MaintenanceEvents.NavigateToActiveMaintenance -> {
                navigate {
                    effect.input
                }
            }
            is MaintenanceEvents.MaintenanceFinish -> finish()
        }
    }

    /**
     * Only content and overlay visibility are driven by the view state.
     */
    override fun renderViewState(viewState: CoordinatorViewState) {
        setContentVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }
}
