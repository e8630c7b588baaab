package app.dispatch8

import app.rewards.earned.RewardsEarnedGalriViaListOutputEvent

/**
 * Output may be null; the handler treats null like a non-deep-link output.
 */
internal data class HandleGalriViaOutput(
    val output: RewardsEarnedGalriViaListOutputEvent?
) : EvvaTiaEvent
