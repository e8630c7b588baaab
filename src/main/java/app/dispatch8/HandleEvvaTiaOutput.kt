/*
 * Event pairing an EvvaTia blocker's output, possibly null, with the location permission.
 */
package app.dispatch8

import com.alleria.rewards.impl.blocker.EvvaTiaOutput

internal data class HandleEvvaTiaOutput(
    val output: EvvaTiaOutput?,
    val hasLocationPermission: Boolean
) : EvvaTiaEvent
