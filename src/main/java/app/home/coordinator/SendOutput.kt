package app.home.coordinator

/**
 * Data wrapper for an [output] to be sent/emitted.
 */
data class SendOutput(
    val output: WorkplaceEvent
) : WorkplaceDialogEffect
