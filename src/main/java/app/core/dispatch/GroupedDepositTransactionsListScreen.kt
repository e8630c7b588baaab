package app.core.dispatch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.ewa.core.impl.R

/**
 * A group of deposits that arrived together: the total, how many and when, then one row per
 * deposit (tap for its details) and, when the driver app is installed, a button that opens it.
 */
@Composable
fun GroupedDepositTransactionsListScreen(
    state: GroupedDepositTransactionsListViewState,
    onAction: (DispatchListener) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { onAction(CloseClicked) }) { Text(stringResource(R.string.grouped_deposits_close)) }
        Text(state.totalAmount, style = MaterialTheme.typography.headlineMedium)
        Text(
            pluralStringResource(R.plurals.grouped_deposits_count, state.amountOfDeposits, state.amountOfDeposits),
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(state.timeString, style = MaterialTheme.typography.bodySmall)
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(vertical = 8.dp))
        LazyColumn(Modifier.weight(1f)) {
            items(state.deposits) { deposit ->
                HorizontalDivider()
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onAction(HandleTransactionClick(deposit.transaction)) }
                        .padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column {
                        Text(deposit.title, style = MaterialTheme.typography.bodyLarge)
                        Text(deposit.source, style = MaterialTheme.typography.bodySmall)
                    }
                    Text(deposit.amount)
                }
            }
        }
        if (state.showUberButton) {
            Button(onClick = { onAction(UberButtonClicked) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.grouped_deposits_open_uber))
            }
        }
    }
}
