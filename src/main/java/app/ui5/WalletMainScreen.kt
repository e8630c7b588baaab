package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.R
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.wallet.core.impl.main.AddFundsClickedAction
import com.alleria.wallet.core.impl.main.CardControlsClickedAction
import com.alleria.wallet.core.impl.main.HandleGroupedDepositsClickAction
import com.alleria.wallet.core.impl.main.HandleTransactionClick
import com.alleria.wallet.core.impl.main.MoveFundsClickedAction
import com.alleria.wallet.core.impl.main.WalletMainAction
import com.alleria.wallet.core.impl.main.WalletMainViewState
import java.text.NumberFormat
import java.util.Locale

/**
 * The wallet tab's main screen (WalletMainFragment): the account row (masked account
 * number, card controls -> [CardControlsClickedAction]), the balance, add funds / move funds
 * ([AddFundsClickedAction] / [MoveFundsClickedAction]) and the transaction rows (section labels,
 * transactions -> [HandleTransactionClick], grouped rides -> [HandleGroupedDepositsClickAction], the
 * empty and the error row). A full-screen spinner replaces it
 * while [WalletMainViewState.showFullscreenLoader]; a bar shows while transactions load and a
 * spinner covers it while [WalletMainViewState.showOverlayLoader].
 */
@Composable
fun renderWalletState(state: WalletMainViewState, onAction: (WalletMainAction) -> Unit) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (state.showFullscreenLoader) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = state.toolbarRowViewState.maskedAccountNumber.orEmpty(),
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.weight(1f),
                        )
                        IconButton(onClick = { onAction(CardControlsClickedAction) }) {
                            Icon(Icons.Filled.Settings, contentDescription = null)
                        }
                    }
                }
                item {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(text = stringResource(R.string.balance), style = MaterialTheme.typography.labelLarge)
                        Text(
                            text = NumberFormat.getCurrencyInstance(Locale.US).format(state.balanceRowViewState.currentBalance),
                            style = MaterialTheme.typography.displaySmall,
                        )
                    }
                }
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Button(onClick = { onAction(AddFundsClickedAction) }, modifier = Modifier.weight(1f)) {
                            Text(text = stringResource(R.string.wallet_manage_funds_add_funds_sheet_title))
                        }
                        OutlinedButton(onClick = { onAction(MoveFundsClickedAction) }, modifier = Modifier.weight(1f)) {
                            Text(text = stringResource(R.string.move_funds_label))
                        }
                    }
                }
                if (state.transactionRowsViewState.isTransactionsLoading) {
                    item { LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) }
                }
                items(state.transactionRowsViewState.transactionRowItems.toList()) { row ->
                    when (row) {
                        is TransactionRowItem.TransactionSectionLabel -> Text(
                            text = row.title,
                            style = MaterialTheme.typography.titleSmall,
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
                        )
                        is TransactionRowItem.TransactionItem -> Row(
                            modifier = Modifier.fillMaxWidth().clickable { onAction(HandleTransactionClick(row.transaction)) }
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(text = row.name.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                                val detail = listOfNotNull(row.description, row.status).filter { it.isNotEmpty() }.joinToString(" · ")
                                if (detail.isNotEmpty()) {
                                    Text(
                                        text = detail,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                }
                            }
                            Text(text = row.amount.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                        }
                        is TransactionRowItem.GroupedUberTransactions -> Row(
                            modifier = Modifier.fillMaxWidth().clickable { onAction(HandleGroupedDepositsClickAction(row.transactions)) }
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                        ) {
                            Text(text = row.title, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                            Text(text = row.count.toString(), style = MaterialTheme.typography.bodyMedium)
                        }
                        is TransactionRowItem.NoTransactions -> Text(
                            text = stringResource(R.string.wallet_no_transactions),
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(16.dp),
                        )
                        is TransactionRowItem.TransactionsError -> Text(
                            text = stringResource(R.string.wallet_transactions_error),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.padding(16.dp),
                        )
                        else -> Unit
                    }
                }
            }
            if (state.showOverlayLoader) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
