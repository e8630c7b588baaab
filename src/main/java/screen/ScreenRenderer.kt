package screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.securitycheck.ui.BlockerAction
import app.securitycheck.ui.CloseClickedAction
import app.securitycheck.ui.HandleResendButtonClick
import app.securitycheck.ui.HandleResendTimeoutFinish
import app.securitycheck.ui.SecurityCheckViewState
import app.securitycheck.ui.TroubleshootingRequested
import app.ui.appbar.AppBarWithTitle
import app.ui5.BodyText
import app.ui5.HeadlineText
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import com.alleria.wallet.card.impl.R
import contact.ContactChannel
import kotlinx.coroutines.delay

/** Draws the security check ("check your texts/email") and turns each tap into an action. */
object ScreenRenderer {

    /** How long a resend option waits before it can be used again. */
    private const val RESEND_TIMEOUT_MILLIS = 30_000L

    @Composable
    fun render(viewState: SecurityCheckViewState, onAction: (BlockerAction) -> Unit) {
        Column(Modifier.fillMaxSize()) {
            AppBarWithTitle(modifier = Modifier.padding(horizontal = 16.dp), onClose = { onAction(CloseClickedAction) })
            Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                Spacer(Modifier.height(16.dp))
                HeadlineText(stringResource(viewState.titleRes))
                Spacer(Modifier.height(8.dp))
                BodyText(viewState.contactMethod)
                Spacer(Modifier.height(24.dp))
                BodyText(stringResource(viewState.resendLabelRes))
                if (viewState.tertiaryButtonAction is SecurityCheckTertiaryButtonAction.ResendLink) {
                    ResendOption(
                        label = stringResource(R.string.security_check_resend),
                        inTimeout = viewState.isResendTimeoutButton,
                        onTimeoutFinished = { onAction(HandleResendTimeoutFinish(null)) },
                        onClick = { onAction(HandleResendButtonClick(null)) },
                    )
                } else {
                    ResendOption(
                        label = stringResource(R.string.security_check_resend_text),
                        inTimeout = viewState.isResendTimeoutSmsRow,
                        onTimeoutFinished = { onAction(HandleResendTimeoutFinish(ContactChannel.SMS)) },
                        onClick = { onAction(HandleResendButtonClick(ContactChannel.SMS)) },
                    )
                    ResendOption(
                        label = stringResource(R.string.security_check_resend_email),
                        inTimeout = viewState.isResendTimeoutEmailRow,
                        onTimeoutFinished = { onAction(HandleResendTimeoutFinish(ContactChannel.EMAIL)) },
                        onClick = { onAction(HandleResendButtonClick(ContactChannel.EMAIL)) },
                    )
                }
                TextButton(onClick = { onAction(TroubleshootingRequested) }) {
                    Text(stringResource(R.string.security_check_troubleshooting))
                }
            }
        }
    }

    /** A resend option: disabled while [inTimeout], which ends by itself after the timeout (the phone code screen's too). */
    @Composable
    fun ResendOption(
        label: String,
        inTimeout: Boolean,
        onTimeoutFinished: () -> Unit,
        onClick: () -> Unit,
    ) {
        if (inTimeout) {
            LaunchedEffect(Unit) {
                delay(RESEND_TIMEOUT_MILLIS)
                onTimeoutFinished()
            }
        }
        TextButton(onClick = onClick, enabled = !inTimeout) { Text(label) }
    }
}
