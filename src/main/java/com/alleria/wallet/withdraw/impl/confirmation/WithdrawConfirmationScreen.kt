package com.alleria.wallet.withdraw.impl.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.formatCents
import app.onboarding.ui.BackClicked
import app.onboarding.ui.CloseClicked
import app.onboarding.ui.ConfirmClicked
import app.onboarding.ui.ConfirmationUiState
import app.onboarding.ui.WithdrawConfirmationAction
import app.ui.appbar.AppBarWithTitle
import app.ui5.AppButton
import app.ui5.BodyText
import app.ui5.HeadlineText
import com.alleria.wallet.withdraw.impl.R

/** The transfer to confirm: amount, fee, destination and when it arrives, then the confirm button. */
@Composable
fun WithdrawConfirmationScreen(state: ConfirmationUiState, onAction: (WithdrawConfirmationAction) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            AppBarWithTitle(
                title = stringResource(R.string.withdraw_confirmation_title),
                onBack = { onAction(BackClicked) },
                onClose = { onAction(CloseClicked) },
            )
            Column(Modifier.fillMaxWidth().padding(16.dp).weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SummaryRow(stringResource(R.string.withdraw_confirmation_amount), formatCents(state.transferAmount))
                SummaryRow(stringResource(R.string.withdraw_confirmation_fee), formatCents(state.transferFee))
                SummaryRow(stringResource(R.string.withdraw_confirmation_to), state.destination)
                SummaryRow(stringResource(R.string.withdraw_confirmation_arrives), state.speed)
            }
            AppButton(
                text = stringResource(R.string.withdraw_confirmation_confirm),
                onClick = { onAction(ConfirmClicked) },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
        if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

@Composable
private fun SummaryRow(title: String, value: String) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        BodyText(title, Modifier.weight(1f))
        HeadlineText(value)
    }
}
