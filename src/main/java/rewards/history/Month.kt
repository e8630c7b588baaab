/*
 * Month-level UI values: a display name, an earned total that may be null, and rewards split into
 * withdrawn, pending and paid lists.
 */
package rewards.history

import kotlinx.collections.immutable.ImmutableList
import com.alleria.models.api.rewards.Reward
import java.time.YearMonth

internal data class Month(
    val monthName: String,
    val yearMonth: YearMonth,
    val totalEarned: String?,
    val withdrawnTransactions: ImmutableList<Reward>,
    val pendingTransactions: ImmutableList<Reward>,
    val paidTransactions: ImmutableList<Reward>,
    val hasCustomRewardsProgram: Boolean,
) : HistoryTypeUiValues()
