package com.alleria.wallet.savings.impl.goaldetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import app.text3.CurrencyFormat
import com.alleria.wallet.savings.impl.R

/**
 * The goal's amount (in dollars) and, while a request runs, a loader; set saves the goal, remove
 * (for an existing goal) asks to confirm first.
 */
@Composable
internal fun GoalDetailsContent(state: GoalDetailsViewState, onAction: (GoalDetailsAction) -> Unit) {
    var amountText by remember(state.goalAmountInCents) {
        mutableStateOf(state.goalAmountInCents?.let { CurrencyFormat.centsToDollars(it).toPlainString() } ?: "")
    }
    val amountInCents = amountText.toBigDecimalOrNull()?.let { CurrencyFormat.dollarsToCents(it) }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row {
            if (state.showBack) {
                TextButton(onClick = { onAction(BackClickedAction) }) { Text(stringResource(R.string.savings_landing_back)) }
            }
            TextButton(onClick = { onAction(CloseClickedAction) }) { Text(stringResource(R.string.savings_input_close)) }
        }
        Text(stringResource(R.string.savings_goal_details_title))
        OutlinedTextField(
            value = amountText,
            onValueChange = { amountText = it.filter { c -> c.isDigit() || c == '.' } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth(),
        )
        if (state.showLoadingOverlay) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { onAction(HandleSetGoalClick(amountInCents!!, state.goalDate)) },
                enabled = amountInCents != null && amountInCents > 0,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.savings_goal_details_set)) }
            if (state.showRemove) {
                TextButton(onClick = { onAction(RemoveClickedAction) }) { Text(stringResource(R.string.savings_goal_details_remove)) }
            }
        }
    }
}
