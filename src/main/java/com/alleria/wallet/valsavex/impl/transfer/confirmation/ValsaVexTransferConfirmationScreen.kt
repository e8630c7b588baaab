package com.alleria.wallet.valsavex.impl.transfer.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text3.CurrencyFormat
import com.alleria.wallet.valsavex.impl.R

/** The EBT cash transfer to confirm: the amount and the card, and confirm while it is not yet sent. */
@Composable
internal fun ValsaVexTransferConfirmationScreen(
    state: ValsaVexTransferConfirmationViewState,
    action: (ValsaVexTransferConfirmationAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row {
            if (state.showBack) {
                TextButton(onClick = { action(ValsaVexTransferConfirmationAction.BackClicked) }) { Text(stringResource(R.string.ebt_cash_back)) }
            }
            TextButton(onClick = { action(ValsaVexTransferConfirmationAction.CloseClicked) }) { Text(stringResource(R.string.ebt_cash_close)) }
        }
        Text(CurrencyFormat.formatCents(state.amountInCents))
        Text(stringResource(R.string.ebt_cash_transfer_from_card, state.cardLastFour))
        when {
            state.isLoading -> CircularProgressIndicator()
            state.showSlidingContent -> Button(
                onClick = { action(ValsaVexTransferConfirmationAction.ConfirmClicked) },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.ebt_cash_confirm_transfer)) }
        }
    }
}
