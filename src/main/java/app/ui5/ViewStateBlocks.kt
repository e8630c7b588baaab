/*
 * Builds the passcode settings screen. A scaffold holds a top bar, the content and a footer, and
 * each of them receives the view state or the action handler. The content shows a header, a row
 * with the passcode toggle and a row for changing the passcode. A confirmation dialog is driven by
 * local boolean state that the toggle receives. mergeStates reduces a list of state sources to
 * Empty, to a single source or to one CombinedState.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.collections.StateList
import app.dialog.AppDialog
import app.dialog.DialogStyle
import app.passcode3.ChangePasscodeArrow
import app.passcode3.ChangePasscodeLabel
import app.passcode3.ConfirmationDialogContent
import app.passcode3.PasscodeSettingsAction
import app.passcode3.PasscodeSettingsFooter
import app.passcode3.PasscodeSettingsTopBar
import app.passcode3.PasscodeSettingsViewState
import app.passcode3.PasscodeToggle
import app.passcode3.PasscodeToggleLabel
import app.scopes.CombinedState
import app.scopes.Empty
import app.scopes.StateSource

@Composable
fun ConfirmationDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Dismiss requests are ignored, so tapping outside the dialog or pressing back does not close
    // it. Closing depends on the callbacks given to ConfirmationDialogContent. remember keeps the
    // same no-op lambda across recompositions.
    val onDismissRequest = remember { {} }
    AppDialog(onDismissRequest, DialogStyle(1)) {
        ConfirmationDialogContent(onDismiss, onConfirm)
    }
}

@Composable
fun PasscodeSettingsContent(
    viewState: PasscodeSettingsViewState,
    actionHandler: (PasscodeSettingsAction) -> Unit
) {
    // This flag is handed to PasscodeToggle, which can open the dialog. It uses remember, not
    // rememberSaveable, so an open dialog is not restored after the activity is recreated.
    val showDialog = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(24.dp))
        HeaderText(
            stringResource(2131953000).uppercase(),
            Modifier.padding(start = 16.dp)
        )
        SettingsRow(
            leading = { PasscodeToggleLabel() },
            trailing = { PasscodeToggle(viewState, actionHandler, showDialog) }
        )
        // The whole row, not just the arrow, sends ChangePasscodeClicked when tapped.
        SettingsRow(
            leading = { ChangePasscodeLabel() },
            trailing = { ChangePasscodeArrow() },
            modifier = Modifier.plainClickable { actionHandler(PasscodeSettingsAction.ChangePasscodeClicked) }
        )
    }
    // The dialog is emitted after the Column, so it adds nothing to the list layout. onConfirm
    // closes the dialog before it dispatches DisablePasscodeConfirmed.
    if (showDialog.value) {
        ConfirmationDialog(
            onDismiss = { showDialog.value = false },
            onConfirm = {
                showDialog.value = false
                actionHandler(PasscodeSettingsAction.DisablePasscodeConfirmed)
            }
        )
    }
}

@Composable
fun SettingsRow(
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each row is at least 62dp tall. The leading slot sits in a weighted Box and takes the
    // leftover width, so the trailing slot keeps its natural size at the end.
    Row(
        modifier.fillMaxWidth().heightIn(min = 62.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.weight(1f)) {
            leading()
        }
        trailing()
    }
}

@Composable
fun PasscodeSettingsScreen(
    viewState: PasscodeSettingsViewState,
    actionHandler: (PasscodeSettingsAction) -> Unit
) {
    AppScaffold(
        content = { PasscodeSettingsContent(viewState, actionHandler) },
        topBar = { PasscodeSettingsTopBar(actionHandler) },
        bottomBar = { PasscodeSettingsFooter(viewState) }
    )
}

fun mergeStates(
    debugName: String,
    sourceStates: List<StateSource>
): StateSource {
    // Nested combined states are flattened into one list; empty sources are skipped.
    val states = StateList<StateSource>()
    // Empty is matched by identity. Flattening goes only one level deep: the inner list of a
    // CombinedState is added as it is. For example, [A, Empty, Combined(B, C)] becomes [A, B, C].
    for (state in sourceStates) {
        if (state !== Empty) {
            if (state is CombinedState) {
                states.addAll(state.states)
            } else {
                states.add(state)
            }
        }
    }

    // No sources left gives Empty, and one source left is returned itself without debugName. Two
    // or more, such as [A, B, C], are wrapped in a new CombinedState named debugName.
    return when (states.size) {
        0 -> Empty
        1 -> states[0]
        else -> CombinedState(debugName, states.toTypedArray())
    }
}
