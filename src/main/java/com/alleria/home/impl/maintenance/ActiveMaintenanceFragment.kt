/*
 * Shows the maintenance screen with the end time from its input. The button, the close control and
 * system back all send the same Finish output carrying the input's alert id. The key passed to the
 * superclass is the same one the coordinator activity tags this fragment with and listens on for
 * that output.
 */
package com.alleria.home.impl.maintenance

import androidx.compose.runtime.Composable
import app.ui5.MaintenanceScreen
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentInput
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentOutput
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ActiveMaintenanceFragment : Hilt_ActiveMaintenanceFragment<ActiveMaintenanceFragmentInput, ActiveMaintenanceFragmentOutput.Finish>(
    ACTIVE_MAINTENANCE_KEY,
) {
    @Composable
    override fun ScreenContent() {
        MaintenanceScreen(
            maintenanceEndTime = input.maintenanceTimeEnd,
            onButtonClicked = {
                sendOutput(ActiveMaintenanceFragmentOutput.Finish(input.maintenanceAlertId))
            },
            onCloseClicked = {
                sendOutput(ActiveMaintenanceFragmentOutput.Finish(input.maintenanceAlertId))
            },
        )
    }

    override fun onSystemBackClick() {
        sendOutput(ActiveMaintenanceFragmentOutput.Finish(input.maintenanceAlertId))
    }

    internal companion object {

        const val ACTIVE_MAINTENANCE_KEY = "active_maintenance_key"
    }
}
