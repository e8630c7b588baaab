/*
 * View event carrying a possibly null update-address coordinator output.
 */
package app.tortezo

import app.coordinator.CoordinatorOutput

data class HandleUpdateAddressCoordinatorOutput(val output: CoordinatorOutput?) : ViewEvent
