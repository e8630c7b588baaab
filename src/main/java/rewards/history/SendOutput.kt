/*
 * Effect wrapping a RewardsHistoryOutput; handleEventCoroutine emits it on clicks.
 */
package rewards.history

import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput

internal data class SendOutput(
    val output: RewardsHistoryOutput,
) : RewardsHistoryEffect
