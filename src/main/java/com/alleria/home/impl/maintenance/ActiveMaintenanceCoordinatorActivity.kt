/*
 * Runs the active-maintenance flow by turning ActiveMaintenanceViewModel effects into navigation
 * and view states into visibility changes. A NavigateToActiveMaintenanceFragment effect replaces
 * the root content with ActiveMaintenanceFragment and gives it the effect's end time and alert id.
 * The fragment's Finish output comes back through the listener registered in onCreate. It uses the
 * same key the fragment is tagged with, and handleFinish runs in lifecycleScope. A
 * MaintenanceFinish effect closes the activity.
 */
package com.alleria.home.impl.maintenance

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.statements.ui.ShowAnimatedVisibility
import app.maintenance.MaintenanceFinish
import app.maintenance.NavigateToActiveMaintenanceFragment
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentInput
import kotlinx.coroutines.launch
import app.dialog.state.CoordinatorViewState
import app.maintenance.ActiveMaintenanceViewModel
import app.maintenance.MaintenanceEvents
import app.mvi.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ActiveMaintenanceCoordinatorActivity : BaseActivity() {

    init {
        // The injector (kind 4) sets the app theme before onCreate.
        addOnContextAvailableListener(app.coordinator2.CoordinatorInjector(this, 4))
    }

    override val viewModel: ActiveMaintenanceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment's Finish output, posted under this key, goes to the view model.
        registerResultListener(ActiveMaintenanceFragment.ACTIVE_MAINTENANCE_KEY) { output ->
            if (output != null) lifecycleScope.launch { viewModel.handleFinish(output) }
        }

        setScreenContent {
            ShowAnimatedVisibility()
        }
    }

    override fun handleEffect(viewEffect: ViewStateMarker) {
        // The cast throws ClassCastException for any effect that is not a MaintenanceEvents, and
        // any MaintenanceEvents subtype other than the two below is ignored.
        when (val effect = viewEffect as MaintenanceEvents) {
            is NavigateToActiveMaintenanceFragment -> {
                handleNavigate {
                    val fragment = ActiveMaintenanceFragment()
                    // The input goes in the arguments bundle rather than a constructor parameter,
                    // so it is kept when the system recreates the fragment.
                    fragment.arguments = bundleOf("input_key" to ActiveMaintenanceFragmentInput(effect.maintenanceTimeEnd, effect.maintenanceAlertId))
                    // Replacing in android.R.id.content removes whatever fragment already fills
                    // the root view, so repeated navigation effects leave one fragment.
                    supportFragmentManager.beginTransaction()
                        .replace(android.R.id.content, fragment, ActiveMaintenanceFragment.ACTIVE_MAINTENANCE_KEY)
                        .commit()
                }
            }
            is MaintenanceFinish -> finish()
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws if the view model emits any ViewState other than CoordinatorViewState.
        viewState as CoordinatorViewState
        setContentVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }
}
