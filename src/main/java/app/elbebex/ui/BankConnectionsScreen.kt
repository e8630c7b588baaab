package app.elbebex.ui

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.AccountKind
import account.ConnectionViewItem
import app.ui5.AppButton
import app.ui5.BodyText
import app.ui5.HeadlineText
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import com.alleria.wallet.withdraw.impl.R

/**
 * The bank accounts money can be moved to: each linked bank, then its accounts. Verified accounts
 * can be selected; tapping an unverified one, or a bank that lost its connection, opens Plaid.
 */
@Composable
fun BankConnectionsScreen(viewState: ElbeBexViewState, onAction: (ElbeBexAction) -> Unit) {
    val rows = viewState.plaidConnections.toRows()
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            HeadlineText(stringResource(viewState.titleResId))
            BodyText(stringResource(viewState.desc1ResId))
            LazyColumn(Modifier.weight(1f)) {
                items(rows, key = { it.rvId }) { row -> ConnectionRow(row, viewState.selectedAccountId, onAction) }
            }
            AppButton(
                text = stringResource(R.string.move_speed_continue),
                onClick = { onAction(ContinueClicked) },
                enabled = viewState.selectedAccountId != null,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        if (viewState.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

@Composable
private fun ConnectionRow(row: ConnectionViewItem, selectedAccountId: String?, onAction: (ElbeBexAction) -> Unit) {
    when (row) {
        is BankConnectionInstitutionViewItem -> Row(
            Modifier.fillMaxWidth().clickable { onAction(HandleConnectionRowClick(row)) }.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HeadlineText(row.institutionName.orEmpty(), Modifier.weight(1f))
            when {
                row.hasLostConnection -> BodyText(stringResource(R.string.withdraw_connections_reconnect))
                row.connection.hasPendingManualVerification() -> BodyText(stringResource(R.string.withdraw_connections_verify))
            }
        }
        is BankConnectionAccountViewItem -> Row(
            Modifier.fillMaxWidth().clickable { onAction(HandleConnectionRowClick(row)) }.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(
                selected = row.id == selectedAccountId,
                onClick = { onAction(HandleConnectionRowClick(row)) },
                enabled = row.state == AccountKind.VERIFIED,
            )
            Column(Modifier.weight(1f)) {
                BodyText("${row.accountType} ${row.maskedAccountNumber}")
                if (row.state == AccountKind.UNVERIFIED) BodyText(stringResource(R.string.withdraw_connections_unverified))
            }
            if (row.balanceVisible) BodyText(row.balance)
        }
        else -> Unit
    }
}

/** The list rows of [this]: a bank row, then one row per account; ids stay stable across reloads. */
private fun List<PlaidConnection>.toRows(): List<ConnectionViewItem> = flatMap { connection ->
    listOf<ConnectionViewItem>(
        BankConnectionInstitutionViewItem(
            rvId = connection.id,
            id = connection.id,
            logoFileName = connection.logoFileName,
            institutionName = connection.name,
            connection = connection,
            hasLostConnection = connection.needsReauthentication(),
        )
    ) + connection.accounts.map { account ->
        val balance = account.availableBalance ?: account.currentBalance
        BankConnectionAccountViewItem(
            rvId = (connection.id shl 20) + account.accountId.hashCode().toLong(),
            id = account.accountId,
            connection = connection,
            accountType = account.subtype?.replaceFirstChar { it.uppercase() } ?: account.type.orEmpty(),
            maskedAccountNumber = account.mask?.let { "\u2022\u2022$it" }.orEmpty(),
            balance = balance?.let { app.format.formatCents(it) }.orEmpty(),
            hasAvailableBalance = account.availableBalance != null,
            balanceVisible = balance != null,
            availableBalanceLabelVisible = account.availableBalance != null,
            state = if (account.achFundingSourceId != null) AccountKind.VERIFIED else AccountKind.UNVERIFIED,
            previousState = null,
        )
    }
}
