package app.ui5

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.account.selmezo.PhoneNumberValid
import app.onboarding.phonenumber.AutoContributionsAction
import app.onboarding.phonenumber.BlockerPayload
import app.onboarding.phonenumber.CardEntryEvent
import app.onboarding.phonenumber.HandleContinueClick
import app.onboarding.phonenumber.PhoneNumberEntryViewState
import app.onboarding.phonenumber.RetryAction
import app.onboarding.phonenumber.ValnoDexClickedAction
import com.alleria.R

/** The top bar of the onboarding entry screens: back on the left, close on the right. */
@Composable
private fun EntryTopBar(showBack: Boolean, showClose: Boolean, onBack: () -> Unit, onClose: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        if (showBack) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        if (showClose) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * The name entry screen (NameEntryFragment): back, the title, first and last name fields and a
 * continue button, enabled once both names are filled; continue sends the trimmed names.
 */
@Composable
fun NameEntryScreen(onBackClicked: () -> Unit, onContinueClicked: (String, String) -> Unit) {
    var firstName by rememberSaveable { mutableStateOf("") }
    var lastName by rememberSaveable { mutableStateOf("") }
    val canContinue = firstName.isNotBlank() && lastName.isNotBlank()
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            EntryTopBar(showBack = true, showClose = false, onBack = onBackClicked, onClose = {})
            Text(
                text = stringResource(R.string.name_entry_title),
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedTextField(
                value = firstName,
                onValueChange = { firstName = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text(text = stringResource(R.string.name_entry_first_name)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = lastName,
                onValueChange = { lastName = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text(text = stringResource(R.string.name_entry_last_name)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            )
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = { onContinueClicked(firstName.trim(), lastName.trim()) },
                enabled = canContinue,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.common_continue))
            }
        }
    }
}

/**
 * The phone number entry screen (PhoneNumberEntryFragment): back/close as the state says, the
 * header, subtitle, the country's dial code (tapping it reports the picker, [BlockerPayload])
 * beside the number field, "find my account" when [PhoneNumberEntryViewState.showFindAccount],
 * and the button, whose text says whether the number is complete (ten digits for the default
 * country, at least six otherwise). Continue sends the formatted and the stripped number.
 */
@Composable
fun ViewStateContent(state: PhoneNumberEntryViewState, onAction: (RetryAction) -> Unit) {
    var number by rememberSaveable { mutableStateOf(state.suggestedPhoneNumber.orEmpty()) }
    val digits = number.filter { it.isDigit() }
    val isComplete = if (state.countryCode.code == "US") digits.length == 10 else digits.length >= 6
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                EntryTopBar(
                    showBack = state.showBack,
                    showClose = state.showClose,
                    onBack = { onAction(AutoContributionsAction) },
                    onClose = { onAction(ValnoDexClickedAction) },
                )
                state.titleRes?.let {
                    Text(text = stringResource(it), style = MaterialTheme.typography.labelLarge)
                    Spacer(modifier = Modifier.height(4.dp))
                }
                Text(
                    text = stringResource(state.viewHeaderRes),
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = stringResource(state.subtitleRes), style = MaterialTheme.typography.bodyMedium)
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    TextButton(onClick = { onAction(BlockerPayload) }) {
                        Text(text = "${state.countryCode.code} ${state.countryCode.dialCode}")
                    }
                    OutlinedTextField(
                        value = number,
                        onValueChange = { number = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    )
                }
                if (state.showFindAccount) {
                    TextButton(onClick = { onAction(CardEntryEvent) }) {
                        Text(text = stringResource(R.string.phone_number_find_account))
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = {
                        // As PhoneNumberParseCoroutine: outside +1 the stripped number keeps its dial code.
                        val dialCode = state.countryCode.dialCode
                        val stripped = if (dialCode == "+1") digits else dialCode + digits
                        val formatted = if (digits.length == 10) {
                            "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
                        } else digits
                        onAction(HandleContinueClick(PhoneNumberValid("$dialCode $formatted", stripped)))
                    },
                    enabled = isComplete && !state.isLoading,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(if (isComplete) state.buttonEnabledText else state.buttonDisabledText))
                }
            }
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
