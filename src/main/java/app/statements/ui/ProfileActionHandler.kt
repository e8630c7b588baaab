package app.statements.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.evvatia.AcceptAction
import app.evvatia.AdvanceDetailsAction
import app.evvatia.BlockerAction
import app.evvatia.BlockerViewState
import app.evvatia.CallbackAction
import app.evvatia.CardOrderState
import app.evvatia.DecisionEventAction
import app.evvatia.ErrorState
import app.evvatia.ErrorTryAgainState
import app.ui5.getDialogMessage
import app.ui5.getDialogTitle
import com.alleria.rewards.impl.R

/** The rewards blocker screen (EvvaTiaFragment). */
internal object ProfileActionHandler {

    /**
     * One of the blocker's states: the rewards account not set up ([ErrorTryAgainState]),
     * location access needed ([CardOrderState]: the button asks for the permission) or an error
     * ([ErrorState]: retry). Close leaves the rewards flow. Showing a state reports [AcceptAction].
     */
    @Composable
    fun ScreenBody(state: BlockerViewState, onAction: (BlockerAction) -> Unit) {
        LaunchedEffect(state) { onAction(AcceptAction) }
        val context = LocalContext.current
        val title: String
        val message: String
        val button: String?
        val buttonAction: BlockerAction?
        when (state) {
            is ErrorState -> {
                title = getDialogTitle(state.error, context).toString()
                message = getDialogMessage(state.error, context).toString()
                button = stringResource(R.string.error_try_again)
                buttonAction = DecisionEventAction
            }
            is CardOrderState -> {
                title = stringResource(R.string.location_permission_dialog_title)
                message = stringResource(R.string.location_permission_dialog_message)
                button = stringResource(R.string.rewards_blocker_allow_location)
                buttonAction = CallbackAction
            }
            else -> {
                title = stringResource(R.string.rewards_blocker_setup_title)
                message = stringResource(R.string.rewards_blocker_setup_message)
                button = null
                buttonAction = null
            }
        }
        Surface(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxSize()) {
                IconButton(
                    onClick = { onAction(AdvanceDetailsAction) },
                    modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleLarge,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = message,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                    if (button != null && buttonAction != null) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Button(
                            onClick = { onAction(buttonAction) },
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(text = button)
                        }
                    }
                }
            }
        }
    }
}
