package app.cashdeposit.map

/**
 * Event that is used for communicating outputs outward
 */
data class SendOutput(val output: MapUiEvent) : MapScreenState
