/*
 * Opens the active-maintenance screen by passing the activity and an input holding the maintenance
 * id and end time to the navigator's launchActivity. MaintenanceSyncJob invokes it for
 * maintenances that are in progress or verifying.
 */
package app.auth

import android.app.Activity
import app.ui5.launchActivity
import com.alleria.home.api.maintenance.ActiveMaintenanceCoordinatorInput
import java.time.ZonedDateTime

class ActiveMaintenanceNavigationJob(
    private val dependencies: MaintenanceDependencies,
    private val activity: Activity,
    private val time: ZonedDateTime,
    private val maintenanceId: String,
) {
    suspend operator fun invoke() {
        dependencies.activeMaintenanceCoordinatorNavigator.launchActivity(
            activity,
            ActiveMaintenanceCoordinatorInput(
                maintenanceAlertId = maintenanceId,
                maintenanceTimeEnd = time
            )
        )
    }
}
