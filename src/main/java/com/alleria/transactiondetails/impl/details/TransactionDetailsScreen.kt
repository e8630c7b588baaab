package com.alleria.transactiondetails.impl.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.transactiondetails.impl.R

/**
 * The wallet transaction details screen: amount, description, type and time; the merchant's
 * address with directions; the reward and its status; a disbursement's pay adjustments; and the
 * dispute entries. Each tap is handed to [onActionPerformed].
 */
@Composable
fun TransactionDetailsScreen(
    viewState: WalletTransactionDetailsViewState,
    onActionPerformed: (BlockerEffect) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        TextButton(onClick = { onActionPerformed(TransactionDetailsErrorEvent) }) {
            Text(stringResource(R.string.transaction_details_close))
        }
        Text(viewState.formattedAmount, style = MaterialTheme.typography.headlineMedium)
        Text(viewState.description, style = MaterialTheme.typography.titleMedium)
        if (viewState.formattedType.isNotEmpty()) Text(viewState.formattedType, style = MaterialTheme.typography.bodyMedium)
        Text(viewState.timestamp, style = MaterialTheme.typography.bodySmall)
        viewState.postedTimestamp?.let {
            Text(stringResource(R.string.transaction_details_posted, it), style = MaterialTheme.typography.bodySmall)
        }
        viewState.paymentType?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        if (viewState.isLoading) {
            Spacer(Modifier.height(8.dp))
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }

        viewState.transaction.merchant?.toAddress()?.let { address ->
            Section {
                Text(listOfNotNull(address.line1, address.city, address.state, address.zip).joinToString(", "))
                if (viewState.showMapViewUnavailable) {
                    Text(stringResource(R.string.transaction_details_map_unavailable), style = MaterialTheme.typography.bodySmall)
                }
                ActionRow(stringResource(R.string.transaction_details_directions)) { onActionPerformed(HandleDirectionsClick(address)) }
            }
        }

        if (viewState.rewardStatus != null || viewState.rewardAmount != null) {
            Section {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(R.string.transaction_details_reward))
                    viewState.rewardAmount?.let { Text(it) }
                }
                viewState.rewardStatus?.let { status ->
                    Text(stringResource(status.textRes), style = MaterialTheme.typography.titleSmall)
                    Text(stringResource(status.descriptionRes), style = MaterialTheme.typography.bodySmall)
                }
                ActionRow(stringResource(R.string.transaction_details_earned_rewards)) { onActionPerformed(TransactionDetailsRefreshEvent) }
                ActionRow(stringResource(R.string.transaction_details_rewards_learn_more)) { onActionPerformed(TransactionDetailsLoadedEvent) }
            }
        }

        if (viewState.transaction.isDisbursement) {
            Section {
                viewState.disbursementAdjustments?.let { values ->
                    Text(stringResource(R.string.transaction_details_adjustments), style = MaterialTheme.typography.titleSmall)
                    AmountRow(stringResource(R.string.transaction_details_base_pay), values.basePayAmount)
                    values.adjustments.forEach { AmountRow(it.label, it.amount) }
                    AmountRow(stringResource(R.string.transaction_details_total_paid), values.totalPaidAmount)
                }
                ActionRow(stringResource(R.string.transaction_details_advance_details)) { onActionPerformed(AdvanceDetailsAction) }
            }
        }

        Section {
            ActionRow(stringResource(R.string.transaction_details_dispute)) { onActionPerformed(TransactionDetailsActionEvent) }
            ActionRow(stringResource(R.string.transaction_details_dispute_cases)) { onActionPerformed(TransactionDetailsItemEvent) }
        }
    }
}

@Composable
private fun Section(content: @Composable () -> Unit) {
    Spacer(Modifier.height(16.dp))
    HorizontalDivider()
    Spacer(Modifier.height(8.dp))
    content()
}

@Composable
private fun ActionRow(text: String, onClick: () -> Unit) {
    Text(
        text,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
    )
}

@Composable
private fun AmountRow(label: String, amount: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        Text(amount)
    }
}
