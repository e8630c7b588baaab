package app.dispatch4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text3.CurrencyFormat.formatCents
import com.alleria.ewa.core.impl.R
import com.alleria.models.api.ewa.EwaTransaction
import kotlinx.collections.immutable.toImmutableList

/** The sheet's title block: what the advance was and its amount. */
@Composable
internal fun TransactionSheetHeader(transaction: EwaTransaction) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(transaction.message, style = MaterialTheme.typography.titleMedium)
        Text(formatCents(transaction.amount), style = MaterialTheme.typography.headlineSmall)
    }
}

/**
 * The sheet's body: the transfer's steps, its receipt (amount, fee, tip, payback, dates) and the
 * back (when [onActionClicked] is given) and close controls.
 */
@Composable
internal fun TransactionSheetContent(
    transaction: EwaTransaction,
    onActionClicked: (() -> Unit)?,
    onCloseClicked: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TransactionDetailList(transaction.details.toImmutableList())
        Spacer(Modifier.height(16.dp))
        ReceiptRow(stringResource(R.string.ewa_transaction_amount), formatCents(transaction.amount))
        ReceiptRow(stringResource(R.string.ewa_transaction_fee), formatCents(transaction.fee))
        ReceiptRow(stringResource(R.string.ewa_transaction_tip), formatCents(transaction.tip))
        ReceiptRow(stringResource(R.string.ewa_transaction_payback), formatCents(transaction.paybackAmount))
        ReceiptRow(stringResource(R.string.ewa_transaction_payout_date), transaction.payoutDate)
        transaction.dueDate?.let { ReceiptRow(stringResource(R.string.ewa_transaction_due_date), it) }
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            if (onActionClicked != null) {
                TextButton(onClick = onActionClicked) { Text(stringResource(R.string.ewa_transaction_back)) }
            } else {
                Spacer(Modifier)
            }
            TextButton(onClick = onCloseClicked) { Text(stringResource(R.string.ewa_transaction_close)) }
        }
    }
}
