/*
 * Navigation effect opening the rewards history in the given view type.
 */
package app.dispatch8

import com.alleria.rewards.api.rewardshistory.HistoryViewType

internal data class NavigateToRewardsHistory(
    val historyViewType: HistoryViewType
) : RewardsNavigation
