package app.maintenance

/** Carries the maintenance fragment's output to the view model's finish handling. */
class ActiveMaintenanceFinishAction(val finish: Any)
