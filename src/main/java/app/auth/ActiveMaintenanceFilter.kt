package app.auth

import com.alleria.models.api.status.ScheduledMaintenance

/** Keeps only maintenances whose components include the tracked component. */
object ActiveMaintenanceFilter : (ScheduledMaintenance) -> Boolean {
    const val COMPONENT_ID = "51gl3lcsh05l"

    /**
     * A maintenance with no components never matches, even before the contains check.
     */
    override operator fun invoke(maintenance: ScheduledMaintenance) =
        if (maintenance.components.isEmpty()) false
        else maintenance.components.contains(COMPONENT_ID)
}
