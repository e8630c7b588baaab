package com.alleria.wallet.savings.impl.edit

import analytics.EventTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text3.CurrencyFormat
import com.alleria.wallet.savings.impl.R

/**
 * The goal's edit sheet: the goal's target, and the two things to change (the goal itself, the
 * auto contributions); close leaves it.
 */
@Composable
internal fun SavingsEditContent(
    eventTracker: EventTracker,
    viewState: SavingsEditViewState,
    onOutput: (SavingsEditOutput) -> Unit,
) {
    val goal = viewState.savingsGoal
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = { onOutput(SavingsEditOutput.CloseClicked) }) { Text(stringResource(R.string.savings_input_close)) }
        goal.goalAmountInCents?.let { Text(stringResource(R.string.savings_landing_goal_of, CurrencyFormat.formatCents(it))) }
        Button(onClick = { onOutput(SavingsEditOutput.EditGoalClicked(goal)) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.savings_landing_update_goal))
        }
        OutlinedButton(onClick = { onOutput(SavingsEditOutput.AutoContributionClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.savings_landing_auto_contributions))
        }
    }
}
