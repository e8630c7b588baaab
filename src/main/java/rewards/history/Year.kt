package rewards.history

import ao.SizedList
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

/**
 * A year label with the month rows shown beneath it.
 */
internal data class Year(
    val year: String,
    val monthList: SizedList<RewardsHistoryDetailedItem>,
) : HistoryTypeUiValues()
