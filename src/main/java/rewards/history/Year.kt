/*
 * Year-level UI values: the year as text plus its month rows.
 */
package rewards.history

import kotlinx.collections.immutable.ImmutableList
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

internal data class Year(
    val year: String,
    val monthList: ImmutableList<RewardsHistoryDetailedItem>,
) : HistoryTypeUiValues()
