/*
 * State reducer that replaces the history UI values with a Year section built from the given rows.
 */
package rewards.history

import kotlinx.collections.immutable.toImmutableList
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

internal class YearUpdate(
    val year: Int,
    val monthRows: List<RewardsHistoryDetailedItem>,
) : Function1<RewardsHistoryViewState, RewardsHistoryViewState> {
    override fun invoke(state: RewardsHistoryViewState): RewardsHistoryViewState {
        // Rows whose totalUserRewards is zero or less are dropped, so a month earning 0 is not
        // listed.
        val yearSection = Year(year.toString(),
            monthRows.filter { it.totalUserRewards > 0 }.toImmutableList()
        )

        return state.copy(historyTypeUiValues = yearSection)
    }
}
