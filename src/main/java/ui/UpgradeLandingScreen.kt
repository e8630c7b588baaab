package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.core.impl.R

/**
 * The first screen of the account-type upgrade: what the upgrade brings, an upgrade button
 * ([onContinueClick]) and a close button ([onCloseClick]).
 */
@Composable
fun UpgradeLandingScreen(onContinueClick: () -> Unit, onCloseClick: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCloseClick) { Text(stringResource(R.string.connected_accounts_close)) }
        }
        Text(stringResource(R.string.account_main_upgrade), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.upgrade_landing_message), style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.weight(1f))
        Button(onClick = onContinueClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.str_account_type_upgrade_cta))
        }
    }
}
