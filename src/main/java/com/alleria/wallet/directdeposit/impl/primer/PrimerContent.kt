package com.alleria.wallet.directdeposit.impl.primer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.wallet.directdeposit.impl.R

/** The back action when [showBack], none otherwise. */
internal fun getBackClickHandler(showBack: Boolean, onBack: () -> Unit): (() -> Unit)? = if (showBack) onBack else null

/**
 * The direct deposit primer: what setting up direct deposit takes, with continue, close and (when
 * given) back actions.
 */
@Composable
internal fun ContinueCloseDialog(
    onBackClick: (() -> Unit)?,
    onContinueClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row {
            if (onBackClick != null) {
                TextButton(onClick = onBackClick) { Text(stringResource(R.string.wallet_direct_deposit_share_back)) }
            }
            TextButton(onClick = onCloseClick) { Text(stringResource(R.string.direct_deposit_primer_close)) }
        }
        Text(stringResource(R.string.direct_deposit_primer_title))
        Text(stringResource(R.string.direct_deposit_primer_body))
        Button(onClick = onContinueClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.wallet_direct_deposit_share_continue))
        }
    }
}
