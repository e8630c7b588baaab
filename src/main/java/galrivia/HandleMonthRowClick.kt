/*
 * Event carrying the history item of a tapped month row.
 */
package galrivia

import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

data class HandleMonthRowClick(
    val rewardHistoryItem: RewardsHistoryDetailedItem
) : GalriViaEvent
