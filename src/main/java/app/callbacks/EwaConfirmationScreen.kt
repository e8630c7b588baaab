package app.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text3.CurrencyFormat
import com.alleria.ewa.core.impl.R

/**
 * The pay advance confirmation: the amount, the pay-back date and the submit button; a loader
 * covers it while the advance is requested.
 */
@Composable
internal fun EwaConfirmationScreen(
    state: EwaConfirmationViewState,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
) {
    val context = LocalContext.current
    val payBackDate = state.payBackDate.resolveLabel(context)
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Row(Modifier.fillMaxWidth()) {
                TextButton(onClick = onBack) { Text(stringResource(R.string.ewa_confirmation_back)) }
            }
            Text(stringResource(R.string.ewa_confirmation_title), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.ewa_confirmation_amount), style = MaterialTheme.typography.labelLarge)
            Text(CurrencyFormat.formatDollars(state.amount, false), style = MaterialTheme.typography.headlineMedium)
            Text(stringResource(R.string.ewa_confirmation_payback_date), style = MaterialTheme.typography.labelLarge)
            Text(payBackDate, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.weight(1f))
            Button(onClick = onSubmit, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.ewa_confirmation_submit))
            }
        }
        if (state.isLoading || state.isOverlayLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
