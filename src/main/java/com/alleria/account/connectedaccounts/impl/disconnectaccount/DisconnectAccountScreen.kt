package com.alleria.account.connectedaccounts.impl.disconnectaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.connectedaccounts.impl.R

/**
 * The disconnect confirmation: which account goes, a disconnect button, contact support and back;
 * a loader covers it while the request runs.
 */
@Composable
internal fun DisconnectAccountScreen(
    state: DisconnectAccountViewState,
    handleAction: (DisconnectAccountScreenAction) -> Unit,
) {
    val accountName = when (val flowType = state.disconnectFlowType) {
        is DisconnectFlowType.WalletBankAccountFlow -> flowType.bankName
        is DisconnectFlowType.WalletDebitCardFlow -> "${flowType.cardName} \u2022 ${flowType.cardMask}"
        is DisconnectFlowType.EwaAccountFlow -> state.ewaFeatureName
    }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = { handleAction(DisconnectAccountScreenAction.BackClicked) }) {
                Text(stringResource(R.string.disconnect_account_back))
            }
            Text(stringResource(R.string.disconnect_account_title, accountName), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.disconnect_account_message), style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.weight(1f))
            Button(
                onClick = { handleAction(DisconnectAccountScreenAction.DisconnectClicked) },
                enabled = !state.showLoadingOverlay,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.connected_accounts_disconnect))
            }
            TextButton(
                onClick = { handleAction(DisconnectAccountScreenAction.ContactSupportClicked) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.disconnect_account_contact_support))
            }
        }
        if (state.showLoadingOverlay) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
