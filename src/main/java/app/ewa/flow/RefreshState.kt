package app.ewa.flow

/** Sent when a new EWA main screen is pushed, so the coordinator reloads its state. */
object RefreshState : EwaCoordinatorInput
