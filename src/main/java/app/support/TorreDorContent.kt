package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.dialog.state.ViewState

/** The phone support dialog's content: [SupportScreenContent] for the view model's state. */
@Composable
internal fun TorreDorContent(
    state: ViewState,
    actionConsumer: (BlockerPayload) -> Unit,
) {
    Column {
        SupportScreenContent(
            state = state as TorreDorViewState,
            onClearPhoneNumber = actionConsumer,
        )
    }
}
