package com.alleria.onboarding.claimaccount.impl.ssn

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/** Digits of the SSN the claim flow asks for. */
private const val SSN_LAST_FOUR_LENGTH = 4

/**
 * Asks for the last four digits of the SSN of the account being claimed. Continue sends them as
 * HandleContinueClick; a pending reset in [viewState] clears the field.
 */
@Composable
internal fun SsnScreen(viewState: SsnEntryViewState, onAction: (SsnEntryAction) -> Unit) {
    val ssnText = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    LaunchedEffect(viewState.clearInput) {
        delayedInputReset(viewState, ssnText, focusManager, keyboardController, onAction)
    }
    LaunchedEffect(Unit) { onAction(OnScreenStarted) }
    Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = { onAction(BackPressed) }) { Text("<") }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = { onAction(ClosePressed) }) { Text("✕") }
        }
        Text(text = stringResource(R.string.ssn_entry_title), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = ssnText.value,
            onValueChange = { text -> ssnText.value = text.filter(Char::isDigit).take(SSN_LAST_FOUR_LENGTH) },
            label = { Text(stringResource(R.string.ssn_entry_hint)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.weight(1f))
        if (viewState.showLoadingOverlay) {
            CircularProgressIndicator()
        }
        Button(
            onClick = { onAction(HandleContinueClick(ssnText.value)) },
            enabled = ssnText.value.length == SSN_LAST_FOUR_LENGTH && !viewState.showLoadingOverlay,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.generic_continue_button))
        }
    }
}
