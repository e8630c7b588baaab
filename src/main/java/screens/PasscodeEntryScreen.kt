package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.state.ViewState
import app.onboarding.passcode.HandleBackClick
import app.onboarding.passcode.HandleContinueClick
import app.onboarding.passcode.HandleForgotPasscodeClick
import app.onboarding.passcode.PasscodeEntryViewState
import app.onboarding.passcode.PasscodeMarker

/** Digits in a passcode. */
const val PASSCODE_LENGTH = 4

/**
 * The passcode entry screen: the flow's title and subtitle, one dot per digit and a number pad.
 * A full passcode is sent as HandleContinueClick; the input is cleared whenever the state asks.
 */
@Composable
fun PasscodeEntryScreen(state: ViewState, onEvent: (PasscodeMarker) -> Unit) {
    val viewState = state as PasscodeEntryViewState
    var entered by remember { mutableStateOf("") }
    LaunchedEffect(viewState.clearInput) {
        if (viewState.clearInput) entered = ""
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (viewState.showBack) {
            TextButton(onClick = { onEvent(HandleBackClick) }, modifier = Modifier.align(Alignment.Start)) {
                Text("<")
            }
        }
        Text(
            text = stringResource(viewState.flow.titleRes),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        viewState.flow.subtitleRes?.let {
            Text(text = stringResource(it), textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
        }
        Spacer(Modifier.height(32.dp))
        Text(
            text = (1..PASSCODE_LENGTH).joinToString(" ") { if (it <= entered.length) "●" else "○" },
            style = MaterialTheme.typography.headlineMedium,
        )
        Spacer(Modifier.height(32.dp))
        if (viewState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(32.dp))
        }
        val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "⌫"))
        rows.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                row.forEach { key ->
                    TextButton(
                        enabled = key.isNotEmpty() && !viewState.isLoading,
                        onClick = {
                            if (key == "⌫") {
                                entered = entered.dropLast(1)
                            } else if (entered.length < PASSCODE_LENGTH) {
                                entered += key
                                if (entered.length == PASSCODE_LENGTH) onEvent(HandleContinueClick(entered))
                            }
                        },
                    ) {
                        Text(key, style = MaterialTheme.typography.headlineMedium)
                    }
                }
            }
        }
        TextButton(onClick = { onEvent(HandleForgotPasscodeClick) }) {
            Text(stringResource(R.string.forgot_passcode))
        }
    }
}
