package content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text3.CurrencyFormat.formatCents
import com.alleria.ewa.core.impl.R

/**
 * The manual payback confirmation screen: the outstanding total with a button that pays it all,
 * and a close control; while the payback runs it shows a loader instead.
 */
@Composable
fun ContentScreen(
    state: ContentState,
    actionHandler: (ManualPaybackInput) -> Unit,
) {
    Box(Modifier.fillMaxSize().padding(24.dp)) {
        TextButton(onClick = { actionHandler(CloseInput) }, modifier = Modifier.align(Alignment.TopEnd)) {
            Text(stringResource(R.string.ewa_manual_payback_confirmation_close))
        }
        when (state) {
            is Content -> Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(stringResource(R.string.ewa_manual_payback_confirmation_title), style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.ewa_manual_payback_confirmation_total), style = MaterialTheme.typography.bodyMedium)
                Text(formatCents(state.totalAmountInCents), style = MaterialTheme.typography.displaySmall)
                Spacer(Modifier.height(32.dp))
                Button(onClick = { actionHandler(PayAllInput) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.ewa_manual_payback_confirmation_button))
                }
            }
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
