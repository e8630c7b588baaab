/*
 * Action carrying a year view type, which handleEventCoroutine hands to loadYearHistory.
 */
package rewards.history

import com.alleria.rewards.api.rewardshistory.HistoryViewType

data class FetchYearData(
    val historyViewType: HistoryViewType.Year,
) : BlockerAction
