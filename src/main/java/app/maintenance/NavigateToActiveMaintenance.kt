/*
 * Effect carrying the maintenance end time and alert id for navigation.
 */
package app.maintenance

import java.time.ZonedDateTime

data class NavigateToActiveMaintenanceFragment(
    val maintenanceTimeEnd: ZonedDateTime,
    val maintenanceAlertId: String
) : MaintenanceEvents
