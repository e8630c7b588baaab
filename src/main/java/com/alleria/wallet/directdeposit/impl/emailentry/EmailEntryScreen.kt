package com.alleria.wallet.directdeposit.impl.emailentry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.alleria.wallet.directdeposit.impl.R

/**
 * The payroll email entry: where the signed form goes. Send submits the typed email; back and
 * close leave the entry.
 */
@Composable
internal fun EmailEntryScreen(viewState: DirectDepositEmailEntryViewState, onAction: (DirectDepositEmailEntryAction) -> Unit) {
    var email by remember { mutableStateOf(viewState.payrollEmail) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row {
            TextButton(onClick = { onAction(BackClick) }) { Text(stringResource(R.string.wallet_direct_deposit_share_back)) }
            TextButton(onClick = { onAction(CloseClick) }) { Text(stringResource(R.string.direct_deposit_primer_close)) }
        }
        Text(stringResource(viewState.subtitleStringRes))
        Text(stringResource(R.string.direct_deposit_email_description))
        OutlinedTextField(
            value = email,
            onValueChange = { email = it.trim() },
            label = { Text(stringResource(R.string.direct_deposit_email_field)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth(),
        )
        if (viewState.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { onAction(HandleSubmitClick(email)) },
                enabled = email.contains('@'),
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.direct_deposit_cta_button_already_has_payroll)) }
        }
    }
}
