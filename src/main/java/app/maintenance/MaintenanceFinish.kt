package app.maintenance

/** The maintenance is over (its flag cleared): the maintenance gate closes. */
object MaintenanceFinish : MaintenanceEvents
