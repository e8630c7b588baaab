package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.confetti.AccountStatusType

/**
 * Full-screen error with a title, a message and a retry button; the screen pads itself against the
 * insets named by [retryDescription].
 */
@Composable
fun ErrorWithRetry(
    message: String,
    title: String,
    retryDescription: AccountStatusType = AccountStatusType.StatusBar,
    onRetry: () -> Unit,
) {
    val insets = when (retryDescription) {
        AccountStatusType.StatusBar -> Modifier.statusBarsPadding()
        AccountStatusType.SystemBars -> Modifier.systemBarsPadding()
    }
    Column(
        modifier = Modifier.fillMaxSize().then(insets).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Button(onClick = onRetry, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.error_try_again))
        }
    }
}
