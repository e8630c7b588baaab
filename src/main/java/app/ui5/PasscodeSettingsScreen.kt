package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passcode3.PasscodeEvent
import app.passcode3.PasscodeSettingsViewState
import app.passcode3.SetPasscodeEnabled
import com.alleria.R

/**
 * The passcode settings screen (PasscodeSettingsFragment): the title and the
 * "passcode on launch" switch. Turning the switch on sends [SetPasscodeEnabled] at once; turning
 * it off asks for confirmation first. A progress indicator covers the screen while
 * [PasscodeSettingsViewState.isLoading].
 */
@Composable
fun PasscodeSettingsScreen(
    state: PasscodeSettingsViewState,
    handleAction: (PasscodeEvent) -> Unit,
) {
    var confirmDisable by remember { mutableStateOf(false) }
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                Text(
                    text = stringResource(R.string.passcode_settings_title),
                    style = MaterialTheme.typography.headlineSmall,
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.passcode_settings_lock_on_launch),
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.weight(1f),
                    )
                    Switch(
                        checked = state.isOnLaunchLockEnabled,
                        enabled = !state.isLoading,
                        onCheckedChange = { checked ->
                            if (checked) handleAction(SetPasscodeEnabled(true)) else confirmDisable = true
                        },
                    )
                }
            }
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
    if (confirmDisable) {
        AlertDialog(
            onDismissRequest = { confirmDisable = false },
            title = { Text(text = stringResource(R.string.passcode_settings_disable_title)) },
            text = { Text(text = stringResource(R.string.passcode_settings_disable_message)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmDisable = false
                    handleAction(SetPasscodeEnabled(false))
                }) { Text(text = stringResource(R.string.passcode_settings_disable_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmDisable = false }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
        )
    }
}
