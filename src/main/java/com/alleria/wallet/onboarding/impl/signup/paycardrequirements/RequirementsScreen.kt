package com.alleria.wallet.onboarding.impl.signup.paycardrequirements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.alleria.wallet.onboarding.impl.R

/**
 * What the paycard account needs before the identity check: back (and close when allowed), the
 * list of requirements, and continue.
 */
internal object RequirementsScreen {
    @Composable
    fun Content(
        onCloseClicked: (() -> Unit)?,
        onContinueClicked: () -> Unit,
        onBackClicked: () -> Unit,
    ) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            Row(Modifier.fillMaxWidth()) {
                TextButton(onClick = onBackClicked) { Text(stringResource(R.string.common_back)) }
                Spacer(Modifier.weight(1f))
                onCloseClicked?.let { close -> TextButton(onClick = close) { Text(stringResource(R.string.compare_accounts_close)) } }
            }
            Text(stringResource(R.string.paycard_requirements_title), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(16.dp))
            listOf<Int>(
                R.string.paycard_requirements_id,
                R.string.paycard_requirements_ssn,
                R.string.paycard_requirements_address,
            ).forEach { requirement ->
                Text("• " + stringResource(requirement), style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(vertical = 6.dp))
            }
            Spacer(Modifier.weight(1f))
            Button(onClick = onContinueClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_continue)) }
        }
    }
}
