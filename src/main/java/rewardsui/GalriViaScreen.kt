package rewardsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text3.CurrencyFormat.formatCents
import com.alleria.rewards.impl.R
import galrivia.GalriViaEvent
import galrivia.GalriViaViewState
import galrivia.HandleMonthRowClick
import galrivia.HandleYearRowClick
import java.time.format.DateTimeFormatter

private val historyMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM")

/**
 * The earned rewards page: the rewards still pending this month, this year's paid months (each
 * opening its history) and buttons for past years. It asks for the rewards when first shown.
 */
@Composable
internal fun GalriViaScreen(viewState: GalriViaViewState, onAction: (GalriViaEvent) -> Unit) {
    LaunchedEffect(Unit) { onAction(GalriViaEvent.LoadRewards) }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = { onAction(GalriViaEvent.BackSelected) }) { Text(stringResource(R.string.rewards_history_back)) }
            if (viewState.showClose) {
                TextButton(onClick = { onAction(GalriViaEvent.CloseSelected) }) { Text(stringResource(R.string.rewards_history_close)) }
            }
        }
        val values = viewState.contentValues
        if (values == null) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            return@Column
        }
        LazyColumn(modifier = Modifier.fillMaxSize().padding(bottom = if (viewState.applyPadding) 16.dp else 0.dp)) {
            item { Text(values.pendingHeaderMonth, modifier = Modifier.padding(16.dp)) }
            val pending = values.pendingRewards
            if (pending.isNullOrEmpty()) {
                item { Text(stringResource(R.string.rewards_history_no_pending), modifier = Modifier.padding(horizontal = 16.dp)) }
            } else {
                items(pending) { RewardCard(true, it) }
            }
            values.historyRewards?.let { history ->
                item { Text(values.historyHeaderYear, modifier = Modifier.padding(16.dp)) }
                items(history) { month ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onAction(HandleMonthRowClick(month)) }
                            .padding(16.dp),
                    ) {
                        Text(month.yearMonth.format(historyMonthFormatter), modifier = Modifier.weight(1f))
                        Text(formatCents(month.totalUserRewards))
                    }
                }
            }
            values.pastYears?.let { years ->
                items(years) { year ->
                    TextButton(onClick = { onAction(HandleYearRowClick(year)) }) { Text(year) }
                }
            }
        }
    }
}
