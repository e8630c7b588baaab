package com.alleria.wallet.onboarding.impl.signup.accounttypeselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.accounttype.AccountTypeSelectionEvent
import app.onboarding.accounttype.AccountTypeSelectionViewState
import app.onboarding.accounttype.AutoContributions
import app.onboarding.accounttype.Paycard
import app.onboarding.accounttype.Standard
import app.onboarding.accounttype.ValnoDex
import app.wallet4.CardType
import com.alleria.wallet.onboarding.impl.R

/**
 * The account type choice: the standard and the paycard account as two selectable rows, the
 * "compare accounts" link and continue, enabled once one is picked.
 */
@Composable
internal fun AccountTypeSelectionScreen(
    state: AccountTypeSelectionViewState,
    onEvent: (AccountTypeSelectionEvent) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.account_type_selection_title), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(24.dp))
        AccountTypeRow(stringResource(R.string.account_type_selection_standard), state.selectedOption == CardType.STANDARD) { onEvent(Standard) }
        Spacer(Modifier.height(12.dp))
        AccountTypeRow(stringResource(R.string.account_type_selection_paycard), state.selectedOption == CardType.PAYCARD) { onEvent(Paycard) }
        TextButton(onClick = { onEvent(AutoContributions) }) { Text(stringResource(R.string.account_type_selection_compare)) }
        Spacer(Modifier.weight(1f))
        Button(onClick = { onEvent(ValnoDex) }, enabled = state.selectedOption != null, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.common_continue))
        }
    }
}

@Composable
private fun AccountTypeRow(title: String, selected: Boolean, onClick: () -> Unit) {
    val background = if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceVariant
    Text(
        title,
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.fillMaxWidth().background(background).clickable(onClick = onClick).padding(16.dp),
    )
}
