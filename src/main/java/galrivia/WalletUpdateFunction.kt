/*
 * Wraps the loaded reward lists as a state reducer. Invoking it copies the current
 * GalriViaViewState with new content values and a cleared tour state, and keeps every other field.
 */
package galrivia

import kotlinx.collections.immutable.toImmutableList
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import java.time.LocalDate

internal class WalletUpdateFunction(
    private val today: LocalDate,
    private val pendingRewards: List<Reward>,
    private val historyRewards: List<RewardsHistoryDetailedItem>,
    private val pastYears: List<String>
) : (GalriViaViewState) -> GalriViaViewState {
    /**
     * An empty list becomes null rather than an empty immutable list. The headers use today's
     * month name in upper case, so a March date gives MARCH, and today's year.
     */
    override fun invoke(currentState: GalriViaViewState): GalriViaViewState =
        currentState.copy(
            contentValues = GalriViaContentValues(
                pendingHeaderMonth = today.month.name.uppercase(),
                pendingRewards = pendingRewards.takeIf { list -> list.isNotEmpty() }?.toImmutableList(),
                historyHeaderYear = today.year.toString(),
                historyRewards = historyRewards.takeIf { list -> list.isNotEmpty() }?.toImmutableList(),
                pastYears = pastYears.takeIf { list -> list.isNotEmpty() }?.toImmutableList()
            ),
            tourState = null
        )
}
