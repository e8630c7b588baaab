/*
 * Event carrying a possibly null GalriVia output; sendEvent hands it to RewardsOutputDispatcher.
 */
package app.dispatch8

import com.alleria.rewards.api.galrivia.GalriViaOutput

internal data class HandleGalriViaOutput(
    val output: GalriViaOutput?
) : EvvaTiaEvent
