package com.alleria.wallet.valsavex.impl.cardentry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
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
import com.alleria.wallet.valsavex.impl.R

/** The EBT card number entry: digits only; continue hands the number on once it is long enough. */
@Composable
internal fun CardEntryScreen(
    onBackClicked: (() -> Unit)?,
    onCloseClicked: () -> Unit,
    onContinueClicked: (String) -> Unit,
) {
    var cardNumber by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row {
            if (onBackClicked != null) TextButton(onClick = onBackClicked) { Text(stringResource(R.string.ebt_cash_back)) }
            TextButton(onClick = onCloseClicked) { Text(stringResource(R.string.ebt_cash_close)) }
        }
        Text(stringResource(R.string.ebt_cash_card_entry_title))
        OutlinedTextField(
            value = cardNumber,
            onValueChange = { cardNumber = it.filter(Char::isDigit).take(19) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = { onContinueClicked(cardNumber) },
            enabled = cardNumber.length >= 16,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.ebt_cash_continue)) }
    }
}
