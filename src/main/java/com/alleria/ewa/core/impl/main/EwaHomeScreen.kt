package com.alleria.ewa.core.impl.main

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
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text3.CurrencyFormat
import com.alleria.ewa.core.impl.R

/**
 * The pay-advance tab: the balance card with its two actions, the requirements while any is not
 * met, and the earlier advances (each opens its details).
 */
@Composable
internal fun EwaHomeScreen(state: EwaMainViewState, onAction: (EwaMainAction) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        if (!state.isLoading) {
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = { onAction(EwaMainAction.HelpClicked) }) { Text(stringResource(R.string.ewa_main_help)) }
                    }
                }
                items(state.elements) { element ->
                    if (element is EwaMainViewActionModel.BalanceElement) BalanceCard(element, onAction)
                }
                if (!state.isQualified && state.balanceRequirements.isNotEmpty()) {
                    item {
                        Text(
                            stringResource(R.string.ewa_main_requirements),
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.padding(top = 16.dp).clickable { onAction(EwaMainAction.QualificationsClicked) },
                        )
                    }
                    items(state.balanceRequirements) { element ->
                        if (element is EwaMainViewActionModel.RequirementElement) {
                            Row(Modifier.fillMaxWidth().clickable { onAction(EwaMainAction.QualificationsClicked) }.padding(vertical = 8.dp)) {
                                Text(if (element.isMet) "\u2713" else "\u2022", modifier = Modifier.padding(end = 8.dp))
                                Column {
                                    Text(element.name, style = MaterialTheme.typography.bodyLarge)
                                    Text(element.message, style = MaterialTheme.typography.bodySmall)
                                }
                            }
                        }
                    }
                }
                item {
                    Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.ewa_main_history), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                        TextButton(onClick = { onAction(EwaMainAction.SeeAllTransactionsClicked) }) { Text(stringResource(R.string.ewa_main_see_all)) }
                    }
                }
                items(state.transactionHistory) { element ->
                    if (element is EwaMainViewActionModel.TransactionElement) {
                        val transaction = element.transaction
                        Row(
                            Modifier.fillMaxWidth().clickable { onAction(EwaMainAction.TransactionClicked(transaction)) }.padding(vertical = 12.dp)
                        ) {
                            Column(Modifier.weight(1f)) {
                                Text(transaction.message.ifBlank { transaction.payoutDate }, style = MaterialTheme.typography.bodyLarge)
                                Text(transaction.payoutDate, style = MaterialTheme.typography.bodySmall)
                            }
                            Text(CurrencyFormat.formatCents(transaction.amount), style = MaterialTheme.typography.bodyLarge)
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
        if (state.isLoading || state.showOverlayLoader) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

@Composable
private fun BalanceCard(balance: EwaMainViewActionModel.BalanceElement, onAction: (EwaMainAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.ewa_main_available_today), style = MaterialTheme.typography.labelLarge)
        Text(CurrencyFormat.formatDollars(balance.availableToday, true), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.ewa_main_available_in_period, CurrencyFormat.formatDollars(balance.availableInPayPeriod, true)))
        if (balance.nextPayDay.isNotBlank()) Text(stringResource(R.string.ewa_main_next_pay_day, balance.nextPayDay))
        Text(stringResource(R.string.ewa_main_owed, CurrencyFormat.formatCents(balance.amountOwedInCents)))
        Button(onClick = { onAction(EwaMainAction.GetAdvanceClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.ewa_main_get_advance))
        }
        OutlinedButton(onClick = { onAction(EwaMainAction.PayBackEarlyClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.ewa_main_pay_back_early))
        }
    }
}
