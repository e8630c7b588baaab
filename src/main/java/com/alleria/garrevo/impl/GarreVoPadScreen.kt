package com.alleria.garrevo.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.garrevo.pad.CheckTabaPayCard
import app.garrevo.pad.GarreVoPadViewState
import app.garrevo.pad.HandleContinueClick
import app.garrevo.pad.SavingsInput

/**
 * The monetary input pad: the title, the amount (dollars, with cents only when [GarreVoPadViewState.showDecimal]),
 * preset amounts, the limit and the fund source; continue hands on an amount above zero and within
 * the limit.
 */
@Composable
internal fun GarreVoPadScreen(
    state: GarreVoPadViewState,
    onAction: (SavingsInput) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    var amountText by remember(state.startingString) { mutableStateOf(if (state.startingString == "0") "" else state.startingString) }
    val amount = amountText.toDoubleOrNull()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row {
            if (state.showBack) TextButton(onClick = onBack) { Text(stringResource(R.string.monetary_input_back)) }
            TextButton(onClick = onClose) { Text(stringResource(R.string.monetary_input_close)) }
        }
        state.title?.let { Text(it.resolveLabel(context)) }
        OutlinedTextField(
            value = amountText,
            onValueChange = { text ->
                amountText = text.filter { it.isDigit() || (state.showDecimal && it == '.') }
            },
            keyboardOptions = KeyboardOptions(keyboardType = if (state.showDecimal) KeyboardType.Decimal else KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.pillValues.forEach { preset ->
                OutlinedButton(onClick = { amountText = preset.toString() }) { Text("$$preset") }
            }
        }
        Text(state.limitText.resolveLabel(context))
        state.fundSourceValues.fundSourceText?.let { source ->
            TextButton(onClick = { onAction(CheckTabaPayCard) }) { Text(source.resolveLabel(context)) }
        }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { onAction(HandleContinueClick(amount!!)) },
                enabled = amount != null && amount > 0 && amount <= state.limit,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.monetary_input_continue)) }
        }
    }
}
