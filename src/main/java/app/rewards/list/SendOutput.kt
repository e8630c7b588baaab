/*
 * Effect that wraps a rewards-list output to be emitted by the screen.
 */
package app.rewards.list

import com.alleria.rewards.impl.searchlist.RewardsListOutput

internal data class SendOutput(
    val output: RewardsListOutput,
) : RewardsListEffect
