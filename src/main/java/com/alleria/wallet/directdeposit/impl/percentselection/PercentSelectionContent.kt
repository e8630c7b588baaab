package com.alleria.wallet.directdeposit.impl.percentselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.directdeposit.share.CloseClicked
import app.directdeposit.share.ContinueClicked
import app.directdeposit.share.EnterSpecificAmountClicked
import app.directdeposit.share.PercentSelected
import app.directdeposit.share.PercentSelectionAction
import app.directdeposit.share.PercentSelectionViewState
import com.alleria.wallet.directdeposit.impl.R

/**
 * The deposit percent choice: one option a percentage, a specific amount instead, and continue,
 * which needs a selected percent.
 */
@Composable
internal fun PercentSelectionContent(viewState: PercentSelectionViewState, onAction: (PercentSelectionAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = { onAction(CloseClicked) }) { Text(stringResource(R.string.direct_deposit_primer_close)) }
        viewState.percentages.forEach { (label, percent) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = viewState.selectedPercent == percent, onClick = { onAction(PercentSelected(percent)) })
                Text(label)
            }
        }
        TextButton(onClick = { onAction(EnterSpecificAmountClicked) }) {
            Text(stringResource(R.string.transfer_direct_deposit_monetary_input_title))
        }
        Button(
            onClick = { onAction(ContinueClicked) },
            enabled = viewState.selectedPercent != null,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.wallet_direct_deposit_share_continue)) }
    }
}
