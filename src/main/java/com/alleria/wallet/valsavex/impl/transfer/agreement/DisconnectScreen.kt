package com.alleria.wallet.valsavex.impl.transfer.agreement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.wallet.valsavex.impl.R

/** The EBT cash transfer's user agreement: its link, and agree to continue. */
@Composable
internal fun DisconnectScreen(onBack: () -> Unit, onClose: () -> Unit, onOpenUrl: (String) -> Unit, onContinue: () -> Unit) {
    val agreementUrl = stringResource(R.string.ebt_cash_transfer_agreement_url)
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row {
            TextButton(onClick = onBack) { Text(stringResource(R.string.ebt_cash_back)) }
            TextButton(onClick = onClose) { Text(stringResource(R.string.ebt_cash_close)) }
        }
        Text(stringResource(R.string.ebt_cash_transfer_agreement_title))
        TextButton(onClick = { onOpenUrl(agreementUrl) }) { Text(stringResource(R.string.ebt_cash_transfer_agreement_link)) }
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ebt_cash_agree)) }
    }
}
