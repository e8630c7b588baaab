package app.ui5

import androidx.compose.foundation.clickable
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.dispatch9.BackClickedAction
import app.dispatch9.ChangePhoneNumberClickedAction
import app.dispatch9.CloseClickedAction
import app.dispatch9.HandleContinueClick
import app.dispatch9.PhoneCodeEntryViewState
import app.dispatch9.PhoneCodeEvent
import app.dispatch9.RetryAction
import app.dispatch9.SetResendTimeoutEvent
import app.dispatch9.ShowBottomSheetEvent
import app.dispatch9.SignUpClickedAction
import app.dispatch9.ViewTroubleshootingClickedAction
import com.alleria.R
import screen.ScreenRenderer

private const val CODE_LENGTH = 6

/**
 * The phone code screen (PhoneCodeEntryFragment): close or back, the title and the number the code
 * went to, the six-digit code field (verify sends [HandleContinueClick]), "resend code" (off while
 * [PhoneCodeEntryViewState.isResendTimeout]: the resend timer lifts it after its wait, a resend and
 * the host's PhoneCodeEntryFragment.enableResend start it again) and "get help", which opens the help sheet: resend,
 * change the number, sign up and troubleshooting rows as the state says.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneCodeEntryContent(viewState: PhoneCodeEntryViewState, onAction: (PhoneCodeEvent) -> Unit) {
    var code by rememberSaveable { mutableStateOf("") }
    val resend = {
        onAction(RetryAction)
        onAction(SetResendTimeoutEvent(true))
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                if (viewState.showClose) {
                    Spacer(modifier = Modifier.weight(1f))
                    IconButton(onClick = { onAction(CloseClickedAction) }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                } else {
                    IconButton(onClick = { onAction(BackClickedAction) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            }
            Text(text = stringResource(viewState.titleRes), style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = viewState.phoneNumber, style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedTextField(
                value = code,
                onValueChange = { text -> code = text.filter { it.isDigit() }.take(CODE_LENGTH) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                ScreenRenderer.ResendOption(
                    label = stringResource(R.string.phone_code_resend),
                    inTimeout = viewState.isResendTimeout,
                    onTimeoutFinished = { onAction(SetResendTimeoutEvent(false)) },
                    onClick = resend,
                )
                Spacer(modifier = Modifier.weight(1f))
                if (viewState.showGetHelp) {
                    TextButton(onClick = { onAction(ShowBottomSheetEvent(true)) }) {
                        Text(text = stringResource(R.string.phone_code_bottom_sheet_title))
                    }
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = { onAction(HandleContinueClick(code)) },
                enabled = code.length == CODE_LENGTH,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.common_continue))
            }
        }
    }
    if (viewState.showBottomSheet) {
        ModalBottomSheet(onDismissRequest = { onAction(ShowBottomSheetEvent(false)) }) {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                Text(
                    text = stringResource(viewState.sheetTitleRes),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(16.dp),
                )
                SheetRow(stringResource(R.string.phone_code_resend), enabled = !viewState.isResendTimeout, onClick = resend)
                SheetRow(stringResource(R.string.phone_code_change_number)) { onAction(ChangePhoneNumberClickedAction) }
                if (viewState.showSheetSignUpRow) {
                    SheetRow(stringResource(R.string.phone_code_sign_up)) { onAction(SignUpClickedAction) }
                }
                if (viewState.showSheetTroubleshootingRow) {
                    SheetRow(stringResource(R.string.phone_code_troubleshooting)) { onAction(ViewTroubleshootingClickedAction) }
                }
            }
        }
    }
}

@Composable
private fun SheetRow(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
