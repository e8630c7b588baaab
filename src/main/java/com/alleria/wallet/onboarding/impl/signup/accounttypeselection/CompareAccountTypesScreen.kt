package com.alleria.wallet.onboarding.impl.signup.accounttypeselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.wallet.onboarding.impl.R

/**
 * The read-only comparison of the two account types: one row a feature, with what the standard
 * and the paycard account offer; close is the only action.
 */
@Composable
internal fun CompareAccountTypesScreen(onCloseClicked: () -> Unit) {
    val rows = listOf<Triple<Int, Int, Int>>(
        Triple(R.string.compare_accounts_row_card, R.string.compare_accounts_yes, R.string.compare_accounts_yes),
        Triple(R.string.compare_accounts_row_direct_deposit, R.string.compare_accounts_yes, R.string.compare_accounts_yes),
        Triple(R.string.compare_accounts_row_savings, R.string.compare_accounts_yes, R.string.compare_accounts_no),
        Triple(R.string.compare_accounts_row_rewards, R.string.compare_accounts_yes, R.string.compare_accounts_no),
    )
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        TextButton(onClick = onCloseClicked) { Text(stringResource(R.string.compare_accounts_close)) }
        Text(stringResource(R.string.account_type_selection_compare), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(16.dp))
        CompareRow(
            stringResource(R.string.compare_accounts_feature),
            stringResource(R.string.account_type_selection_standard),
            stringResource(R.string.account_type_selection_paycard),
        )
        HorizontalDivider()
        rows.forEach { (feature, standard, paycard) ->
            CompareRow(stringResource(feature), stringResource(standard), stringResource(paycard))
            HorizontalDivider()
        }
    }
}

@Composable
private fun CompareRow(feature: String, standard: String, paycard: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        Text(feature, Modifier.weight(2f), style = MaterialTheme.typography.bodyMedium)
        Text(standard, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(paycard, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
    }
}
