package rewards.history

import ao.SizedList
import com.alleria.models.api.rewards.Reward
import java.time.YearMonth

/**
 * One month's rewards, split into withdrawn, pending and paid lists; totalEarned may be null.
 */
internal data class Month(
    val monthName: String,
    val yearMonth: YearMonth,
    val totalEarned: String?,
    val withdrawnTransactions: SizedList<Reward>,
    val pendingTransactions: SizedList<Reward>,
    val paidTransactions: SizedList<Reward>,
    val hasCustomRewardsProgram: Boolean,
) : HistoryTypeUiValues()
