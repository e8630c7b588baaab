/*
 * Action for a tapped month row; handling it sends analytics and then a MonthRowClicked output.
 */
package rewards.history

import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

data class HandleMonthRowClick(
    val rewardHistoryItem: RewardsHistoryDetailedItem,
) : BlockerAction
