package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.connectedaccounts.impl.R
import com.alleria.models.api.plaid.PlaidConnection

/**
 * The connected-accounts list: bank connections, the debit card and (when enabled) the EBT card,
 * each with its disconnect action; a loader covers the list while it loads.
 */
@Composable
internal fun ConnectedAccountsListScreen(
    viewState: ConnectedAccountsViewState,
    onAction: (ConnectedAccountsAction) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.account_main_connected_accounts),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = { onAction(ScreenCloseClicked) }) {
                    Text(stringResource(R.string.connected_accounts_close))
                }
            }
            Text(
                stringResource(R.string.connected_accounts_bank_accounts),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            )
            val connections = viewState.bankAccounts.filterIsInstance<PlaidConnection>()
            if (connections.isEmpty() && viewState.debitCardDetails == null) {
                Text(stringResource(R.string.connected_accounts_empty))
            }
            connections.forEach { connection ->
                val name = connection.name ?: ""
                AccountRow(name, connection.getDisplayLabel()) {
                    onAction(DisconnectBankAccountClicked(name, connection.id))
                }
            }
            viewState.debitCardDetails?.let { details ->
                Text(
                    stringResource(R.string.connected_accounts_debit_card),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                )
                AccountRow(details, null) { onAction(DisconnectDebitCardClicked) }
            }
            if (viewState.isValsaVexEnabled) {
                Text(
                    stringResource(R.string.connected_accounts_ebt_card),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp)
                        .clickable { onAction(OpenValsaVexClicked) },
                )
                viewState.valsaVexCardDetails?.let { Text(it) }
            }
        }
        if (viewState.showFullScreenLoader || viewState.showOverlayLoader) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

@Composable
private fun AccountRow(title: String, subtitle: String?, onDisconnect: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        TextButton(onClick = onDisconnect) { Text(stringResource(R.string.connected_accounts_disconnect)) }
    }
    HorizontalDivider()
}
