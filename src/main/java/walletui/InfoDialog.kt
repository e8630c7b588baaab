package walletui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.wallet.managefunds.impl.R

/**
 * The cash-withdrawal information: how many withdrawals are left and when the count resets
 * ([resetDay] at [resetTime]; no reset line when both are empty), with close and learn-more actions.
 */
@Composable
fun InfoDialog(
    resetDay: String,
    resetTime: String,
    withdrawalsRemaining: Int,
    close: () -> Unit,
    learnMore: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = stringResource(R.string.otc_withdrawal_title), style = MaterialTheme.typography.titleLarge)
        Text(
            text = pluralStringResource(R.plurals.otc_withdrawals_remaining, withdrawalsRemaining, withdrawalsRemaining),
            style = MaterialTheme.typography.bodyLarge,
        )
        if (resetDay.isNotEmpty() || resetTime.isNotEmpty()) {
            Text(
                text = stringResource(R.string.otc_withdrawal_reset, resetDay, resetTime),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Button(onClick = close, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.otc_withdrawal_close))
        }
        TextButton(onClick = learnMore, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.otc_withdrawal_learn_more))
        }
    }
}
