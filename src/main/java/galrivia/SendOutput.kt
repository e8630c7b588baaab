package galrivia

import galrivia.coordinator.GalriViaCoordinatorOutput

/**
 * Effect that forwards an output from this screen to the coordinator.
 */
data class SendOutput(val output: GalriViaCoordinatorOutput) : GalriViaEffect
