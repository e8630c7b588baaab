package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.passcode4.CancelEvent
import app.passcode4.DialogDismissed
import app.passcode4.LocationPasscodeViewState
import app.passcode4.PasscodeEvent
import app.passcode4.ResumeEvent
import app.passcode4.VerifyPasscode
import com.alleria.R

/**
 * The workplace passcode screen (LocationPasscodeFragment). The events keep the view
 * model's names; by what the fragment does with their effects: back sends [DialogDismissed]
 * (-> BackClicked), close (when [LocationPasscodeViewState.showClose]) sends [ResumeEvent]
 * (-> CloseClicked), "contact support" sends [CancelEvent] (-> the contact support sheet), and
 * continue sends [VerifyPasscode] with the typed passcode. A spinner shows while loading.
 */
@Composable
internal fun LocationPasscodeContent(state: LocationPasscodeViewState, onAction: (PasscodeEvent) -> Unit) {
    var passcode by rememberSaveable { mutableStateOf("") }
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    IconButton(onClick = { onAction(DialogDismissed) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    if (state.showClose) {
                        IconButton(onClick = { onAction(ResumeEvent) }) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
                Text(
                    text = stringResource(R.string.location_passcode_title),
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.location_passcode_subtitle),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedTextField(
                    value = passcode,
                    onValueChange = { passcode = it.trim() },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    enabled = !state.isLoading,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                )
                TextButton(onClick = { onAction(CancelEvent) }) {
                    Text(text = stringResource(R.string.x5_contact_support_action))
                }
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = { onAction(VerifyPasscode(passcode)) },
                    enabled = passcode.isNotEmpty() && !state.isLoading,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.common_continue))
                }
            }
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
