package com.alleria.wallet.savings.impl.autocontributions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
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
import app.model.savings.ContributionFrequency
import app.text3.CurrencyFormat
import com.alleria.wallet.savings.impl.R
import java.time.LocalDate

/**
 * The auto contribution's amount (dollars), how often it runs, and save; an existing auto
 * contribution can be turned off. The first contribution runs tomorrow unless a date is set.
 */
@Composable
internal fun AutoContributionsContent(
    showBack: Boolean,
    state: AutoContributionsViewState,
    onAction: (AutoContributionsEvent) -> Unit,
) {
    var amountText by remember {
        mutableStateOf(state.contributionAmountInCents?.let { CurrencyFormat.centsToDollars(it).toPlainString() } ?: "")
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row {
            if (showBack) TextButton(onClick = { onAction(BackClicked) }) { Text(stringResource(R.string.savings_landing_back)) }
            TextButton(onClick = { onAction(CloseClicked) }) { Text(stringResource(R.string.savings_input_close)) }
        }
        Text(stringResource(R.string.savings_landing_auto_contributions))
        OutlinedTextField(
            value = amountText,
            onValueChange = { text ->
                amountText = text.filter { it.isDigit() || it == '.' }
                onAction(HandleAmountChange(amountText.toBigDecimalOrNull()?.let { CurrencyFormat.dollarsToCents(it) }))
                if (state.contributionStartDate == null) onAction(HandleDateChange(LocalDate.now().plusDays(1)))
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ContributionFrequency.values().forEach { frequency ->
                FilterChip(
                    selected = state.frequency == frequency,
                    onClick = { onAction(HandleFrequencyChange(frequency)) },
                    label = { Text(frequency.name.lowercase().replace('_', '-')) },
                )
            }
        }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { onAction(SaveClicked) },
                enabled = state.contributionAmountInCents != null && state.frequency != null,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.savings_auto_contributions_save)) }
            if (state.currentAutoContribution != null) {
                TextButton(onClick = { onAction(HandleTurnOffAutoContributionsClick(false)) }) {
                    Text(stringResource(R.string.savings_auto_contributions_turn_off))
                }
            }
        }
    }
}
