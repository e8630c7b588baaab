/*
 * Provides bottom-sheet and list building blocks in Compose. SheetContent drives a Material 3
 * BottomSheetScaffold from a visible flag: an effect keyed on the flag expands or hides the sheet,
 * and the back button hides it and reports through onDismiss. A shared flag keeps the two paths
 * from both reporting the same dismissal. FlexibleSheetLayout hosts the rewards list with a
 * remembered scroll state, ListItemContent is a text field that drops focus and the keyboard on
 * Done or clear, and equalsNullable compares two values that may be null.
 */
package app.ui5

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.rewards.list.RewardsListAction
import app.rewards.list.RewardsListViewState
import app.theme.AppTheme
import app.theme.BottomSheetShape
import app.theme.surfaceColor
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetContent(
    visible: Boolean,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    val sheetScope = rememberCoroutineScope()
    // skipHiddenState false lets the sheet reach Hidden, and the starting value follows visible,
    // so a sheet that is visible at first composition starts expanded.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = if (visible) SheetValue.Expanded else SheetValue.Hidden,
        skipHiddenState = false,
    )

    // Set when the back button starts the dismissal, so that when visible later turns false the
    // effect below neither hides the sheet again nor calls onDismiss a second time.
    val dismissedByBack = remember { mutableStateOf(false) }
    val dismiss: () -> Unit = remember(sheetScope, sheetState, onDismiss) {
        {
            dismissedByBack.value = true
            // onDismiss runs once the hide job completes, and a completion handler also runs if
            // the job is cancelled.
            sheetScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        }
    }

    // Back presses are intercepted only while the sheet is meant to be visible.
    BackHandler(enabled = visible, onBack = dismiss)

    // Keeps the sheet in sync with the visible flag
    LaunchedEffect(visible) {
        if (visible) {
            dismissedByBack.value = false
            sheetScope.launch { sheetState.expand() }
        } else if (dismissedByBack.value) {
            dismissedByBack.value = false
        } else {
            sheetScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        }
    }

    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = Modifier.fillMaxSize(),
        scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState),
        sheetPeekHeight = 0.dp,
        sheetShape = BottomSheetShape,
        sheetContainerColor = AppTheme.surfaceColor,
        sheetDragHandle = null,
        containerColor = AppTheme.surfaceColor,
        content = content,
    )
}

@Composable
fun FlexibleSheetLayout(
    viewState: RewardsListViewState,
    actionHandler: (RewardsListAction) -> Unit,
) {
    // Remembered here so the list keeps its scroll position across recompositions of this layout.
    val listState = rememberLazyListState()

    CenteredBox {
        RewardsListContent(
            viewState = viewState,
            listState = listState,
            actionHandler = actionHandler,
        )
    }
}

@Composable
fun ListItemContent(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // This can be null when no software keyboard controller is available, so the calls below use
    // safe calls.
    val keyboardController = LocalSoftwareKeyboardController.current

    AppTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        labelRes = 2131953071,
        onClear = {
            onValueChange(TextFieldValue())
            focusManager.clearFocus()
            keyboardController?.hide()
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
            },
        ),
    )
}

/**
 * References are compared first, so two nulls or the same object give true; otherwise a null first
 * argument gives false and a non-null one decides with equals, so ("a", null) is false.
 */
fun equalsNullable(o1: Any?, o2: Any?): Boolean {
    return if (o1 !== o2) o1 != null && o1.equals(o2)
    else true
}
