package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text3.CurrencyFormat
import com.alleria.wallet.valsavex.impl.R
import java.text.DateFormat
import java.util.Date

/**
 * The EBT cash landing: card, balance, the month's usage, the transfer and balance-check buttons,
 * and the sheet offered when a transfer was started but not finished.
 */
@Composable
fun LandingScreen(state: LandingViewState, onEvent: (LandingEvent) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.ebt_cash_landing_title))
                TextButton(onClick = { onEvent(CloseClick) }) { Text(stringResource(R.string.ebt_cash_close)) }
            }
            Text(stringResource(R.string.ebt_cash_landing_card, state.maskedCardNumber))
            Text(stringResource(R.string.landing_balance))
            val balance = state.currentBalanceInCents
            Text(
                if (balance != null) CurrencyFormat.formatCents(balance)
                else stringResource(R.string.ebt_cash_landing_balance_unknown),
            )
            state.balanceLastUpdateTime?.let { millis ->
                val updated = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(millis))
                Text(stringResource(R.string.ebt_cash_landing_balance_updated, updated))
            }
            state.pendingTransferAmountInCents?.let { cents ->
                Text(stringResource(R.string.ebt_cash_landing_pending_amount, CurrencyFormat.formatCents(cents)))
            }
            Button(
                onClick = { onEvent(HandleTransferToWalletClick) },
                enabled = state.buttonState.enabled,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(state.buttonState.titleRes))
            }
            OutlinedButton(
                onClick = { onEvent(HandleCheckBalanceClick(state.isTourActive)) },
                enabled = state.checkBalanceEnabled,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.ebt_cash_landing_check_balance))
            }
            if (state.hasFreeBalanceCheck) {
                Text(stringResource(R.string.ebt_cash_landing_free_balance_check))
            }
            Text(stringResource(R.string.landing_usage_summary))
            Text(
                stringResource(
                    R.string.ebt_cash_landing_transfers_usage,
                    state.transfersUsage.used,
                    state.transfersUsage.allocated,
                ),
            )
            Text(
                stringResource(
                    R.string.ebt_cash_landing_balance_checks_usage,
                    state.balanceChecksUsage.used,
                    state.balanceChecksUsage.allocated,
                ),
            )
            Text(stringResource(R.string.landing_usage_details_reset))
            TextButton(onClick = { onEvent(LearnMoreClick) }) {
                Text(stringResource(R.string.ebt_cash_landing_learn_more))
            }
            TextButton(onClick = { onEvent(DisconnectCardClick) }) {
                Text(stringResource(R.string.ebt_cash_landing_disconnect))
            }
        }

        if (state.showIncompleteTransferBottomSheet && state.pendingTransferAmountInCents != null) {
            val amount = CurrencyFormat.formatCents(state.pendingTransferAmountInCents)
            AlertDialog(
                onDismissRequest = { onEvent(DismissIncompleteTransferSheet) },
                title = { Text(stringResource(R.string.ebt_cash_landing_incomplete_title)) },
                text = { Text(stringResource(R.string.ebt_cash_landing_incomplete_message, amount)) },
                confirmButton = {
                    TextButton(onClick = { onEvent(FinishTransferClick) }) {
                        Text(stringResource(R.string.ebt_cash_landing_finish_transfer))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { onEvent(CancelTransfer(false)) }) {
                        Text(stringResource(R.string.ebt_cash_landing_cancel_transfer))
                    }
                },
            )
        }

        if (state.showOverlayLoader) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
