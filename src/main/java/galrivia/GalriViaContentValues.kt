/*
 * Holds the text and lists that the earned rewards list renders; a null history or pastYears list
 * drops that section, while null pending rewards show an empty placeholder.
 */
package galrivia

import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import kotlinx.collections.immutable.ImmutableList

data class GalriViaContentValues(
    val pendingHeaderMonth: String,
    val pendingRewards: ImmutableList<Reward>?,
    val historyHeaderYear: String,
    val historyRewards: ImmutableList<RewardsHistoryDetailedItem>?,
    val pastYears: ImmutableList<String>?
)
