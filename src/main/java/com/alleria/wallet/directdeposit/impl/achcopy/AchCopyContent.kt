package com.alleria.wallet.directdeposit.impl.achcopy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.directdeposit.achcopy.AchCopyEvent
import app.directdeposit.achcopy.DirectDepositAchCopyViewState
import app.wallet4.AccountButtonState
import com.alleria.wallet.directdeposit.impl.R

/**
 * The account's ACH numbers: the routing number, the account number (masked until the passcode is
 * entered), the instructions, and the button to set direct deposit up with the employer.
 */
@Composable
internal fun AchCopyContent(state: DirectDepositAchCopyViewState, onAction: (AchCopyEvent) -> Unit, onBack: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (state.showBackButton) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.wallet_direct_deposit_share_back)) }
        }
        val content = state.contentValues
        if (state.isLoading || content == null) {
            CircularProgressIndicator()
            return@Column
        }
        Text(stringResource(R.string.ach_copy_routing_number))
        Text(content.routingNumberValue)
        Text(stringResource(R.string.ach_copy_account_number))
        Text(content.accountNumberValue)
        OutlinedButton(onClick = { onAction(AchCopyEvent.CopyAccountNumberClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(
                stringResource(
                    if (content.accountButtonState == AccountButtonState.VIEW) R.string.ach_view_account_number else R.string.ach_copy_account_number,
                ),
            )
        }
        Text(content.instructionsStringOrResValue.resolveLabel(LocalContext.current))
        Button(onClick = { onAction(AchCopyEvent.EmployerDirectDepositSelectionClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(content.primaryButtonResId))
        }
    }
}
