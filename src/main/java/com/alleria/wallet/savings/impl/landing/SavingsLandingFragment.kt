package com.alleria.wallet.savings.impl.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.text3.CurrencyFormat
import com.alleria.wallet.savings.impl.R
import dagger.hilt.android.AndroidEntryPoint
import review.AppReviewManager

/**
 * The savings goal's landing screen: the goal's balance and progress, and the actions on it
 * (contribute, cash out, edit, update the goal, auto contributions). Every action is an output for
 * the savings coordinator.
 */
@AndroidEntryPoint
internal class SavingsLandingFragment :
    Hilt_SavingsLandingFragment<SavingsLandingInput, SavingsLandingOutput>(SAVINGS_LANDING_KEY) {

    lateinit var reviewManager: AppReviewManager

    val viewModel: SavingsLandingViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val state = viewModel.viewState.collectAsState().value as? SavingsLandingViewState ?: return
        SavingsLandingScreen(state, onOutput = ::sendOutput)
    }

    /** The coordinator rewrites the input after the goal changes on another screen. */
    override fun onResume() {
        super.onResume()
        viewModel.onResume(input.savingsGoal)
    }

    /** Back closes the savings flow, as the toolbar's back does. */
    override fun onSystemBackClick() {
        sendOutput(SavingsLandingOutput.BackClicked)
    }

    companion object {
        const val SAVINGS_LANDING_KEY = "savings_landing_key"
    }
}

@Composable
private fun SavingsLandingScreen(state: SavingsLandingViewState, onOutput: (SavingsLandingOutput) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = { onOutput(SavingsLandingOutput.BackClicked) }) {
            Text(stringResource(R.string.savings_landing_back))
        }
        Text(CurrencyFormat.formatCents(state.availableBalanceInCents))
        state.goalAmountInCents?.let { goal ->
            Text(stringResource(R.string.savings_landing_goal_of, CurrencyFormat.formatCents(goal)))
        }
        state.goalDate?.let { Text(it) }
        state.goalProgressPercent?.let { progress ->
            LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
        }
        Button(
            onClick = { onOutput(SavingsLandingOutput.ContributeClicked) },
            enabled = state.contributeEnabled,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.savings_landing_contribute)) }
        OutlinedButton(
            onClick = { onOutput(SavingsLandingOutput.CashOutClicked) },
            enabled = state.cashOutEnabled,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.savings_landing_cash_out)) }
        TextButton(onClick = { onOutput(SavingsLandingOutput.AutoContributionsChipClicked) }) {
            Text(stringResource(R.string.savings_landing_auto_contributions))
        }
        TextButton(onClick = { onOutput(SavingsLandingOutput.UpdateGoalClicked) }) {
            Text(stringResource(R.string.savings_landing_update_goal))
        }
    }
}
