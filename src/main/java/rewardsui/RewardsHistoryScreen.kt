package rewardsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import money.formatCents
import com.alleria.models.api.rewards.Reward
import com.alleria.rewards.impl.R
import rewards.history.BlockerAction
import rewards.history.CardFetchedAction
import rewards.history.HandleMonthRowClick
import rewards.history.Month
import rewards.history.RetryAction
import rewards.history.RewardsHistoryViewState
import rewards.history.Year
import java.time.format.DateTimeFormatter

private val monthRowFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM")

/**
 * The rewards history of one month (its pending, paid and withdrawn rewards) or of one year (a
 * row per month with rewards, each opening that month), under a bar with back and, when asked
 * for, close.
 */
@Composable
internal fun RewardsHistoryScreen(viewState: RewardsHistoryViewState, onAction: (BlockerAction) -> Unit) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = { onAction(CardFetchedAction) }) { Text(stringResource(R.string.rewards_history_back)) }
            if (viewState.showClose) {
                TextButton(onClick = { onAction(RetryAction) }) { Text(stringResource(R.string.rewards_history_close)) }
            }
        }
        Text(viewState.titleInfo.title.resolveLabel(context), modifier = Modifier.padding(horizontal = 16.dp))
        viewState.titleInfo.subtitle?.let {
            Text(it.resolveLabel(context), modifier = Modifier.padding(horizontal = 16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            when (val values = viewState.historyTypeUiValues) {
                is Month -> {
                    rewardSection(R.string.rewards_history_pending, values.pendingTransactions, enabled = true)
                    rewardSection(R.string.rewards_history_paid, values.paidTransactions, enabled = true)
                    rewardSection(R.string.rewards_history_withdrawn, values.withdrawnTransactions, enabled = false)
                }
                is Year -> items(values.monthList) { month ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onAction(HandleMonthRowClick(month)) }
                            .padding(16.dp),
                    ) {
                        Text(month.yearMonth.format(monthRowFormatter), modifier = Modifier.weight(1f))
                        Text(month.totalUserRewards.formatCents())
                    }
                }
                else -> Unit
            }
        }
    }
}

/** A heading and one card per reward; nothing when [rewards] is empty. */
private fun androidx.compose.foundation.lazy.LazyListScope.rewardSection(titleRes: Int, rewards: List<Reward>, enabled: Boolean) {
    if (rewards.isEmpty()) return
    item { Text(stringResource(titleRes), modifier = Modifier.padding(16.dp)) }
    items(rewards) { RewardCard(enabled, it) }
}
