package com.alleria.transactiondetails.impl.ewa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow.EwaTransactionsEvent
import app.flow.EwaTransactionsListViewState
import com.alleria.ewa.core.impl.R
import com.alleria.models.api.ewa.EwaTransaction
import money.formatCents

/**
 * The pay advance transactions: a back (or close) control, a loader while they load, then one row
 * per advance (what it was, when it was paid out, its amount); a row opens that advance.
 */
@Composable
fun EwaListScreen(state: EwaTransactionsListViewState, onEvent: (EwaTransactionsEvent) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        if (state.showBack) {
            TextButton(onClick = { onEvent(EwaTransactionsEvent.BackClicked) }) { Text(stringResource(R.string.ewa_transaction_back)) }
        } else {
            TextButton(onClick = { onEvent(EwaTransactionsEvent.CloseClicked) }) { Text(stringResource(R.string.ewa_transaction_close)) }
        }
        Text(stringResource(R.string.ewa_transactions_title), style = MaterialTheme.typography.headlineSmall)
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(vertical = 8.dp))
        LazyColumn(Modifier.fillMaxWidth()) {
            items(state.transactionItems.filterIsInstance<EwaTransaction>()) { transaction ->
                HorizontalDivider()
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onEvent(EwaTransactionsEvent.TransactionClicked(transaction)) }
                        .padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column {
                        Text(transaction.message, style = MaterialTheme.typography.bodyLarge)
                        Text(transaction.payoutDate, style = MaterialTheme.typography.bodySmall)
                    }
                    Text(transaction.amount.formatCents())
                }
            }
        }
    }
}
