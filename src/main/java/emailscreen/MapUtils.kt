package emailscreen

import android.util.Patterns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.screens.EmailEntryViewState
import com.alleria.R

/** The shared email entry screen (onboarding's contact email and the profile's email update). */
object MapUtils {

    /**
     * Top bar with back and/or close as [screenParams] says, the title, an email field (prefilled
     * with the suggested email, hint below the field) and a continue button, enabled while the text
     * is an email address; continue (or the keyboard's done) sends the trimmed address.
     * [onTrackClick] logs an analytics event by name; this layout sends none of its own.
     */
    @Composable
    fun EmailEntryScreen(
        screenParams: EmailEntryViewState,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
        onContinueClick: (String) -> Unit,
        onTrackClick: (String) -> Unit,
    ) {
        var email by rememberSaveable { mutableStateOf(screenParams.suggestedEmail.orEmpty()) }
        val isValid = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    if (screenParams.showBack) {
                        IconButton(onClick = onBackClick) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    if (screenParams.showClose) {
                        IconButton(onClick = onCloseClick) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(screenParams.viewHeaderRes),
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedTextField(
                    value = email,
                    onValueChange = { email = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    placeholder = { Text(text = stringResource(screenParams.hintRes)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        if (isValid) onContinueClick(email.trim())
                    }),
                )
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = { onContinueClick(email.trim()) },
                    enabled = isValid,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.common_continue))
                }
            }
        }
    }
}
