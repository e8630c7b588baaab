package galrivia

import kotlinx.collections.immutable.ImmutableList

/**
 * Content for the list; a null list hides its section, except pending rewards, where null or empty
 * shows the empty placeholder.
 */
data class GalriViaContentValues(
    val pendingHeaderMonth: String,
    val pendingRewards: ImmutableList<RewardListItem.ExpandingRewardListItem>?,
    val historyHeaderYear: String,
    val historyRewards: ImmutableList<RewardListItem.ExpandingRewardListItem>?,
    val pastYears: ImmutableList<RewardListItem.RewardButtonListItem>?
)
