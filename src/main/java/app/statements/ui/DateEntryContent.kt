package app.statements.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import app.androidextensions.api.util.DialogContent
import app.ui.format.DateFormats
import app.ui5.AppBottomSheet
import app.ui5.launchActivity
import misc.DateEntryViewState

object DateEntryContent {
    @Composable
    fun DateEntryScreen(
        viewState: DateEntryViewState,
        actionHandler: (Any) -> Unit,
    ) {
        // Keyed on viewState.date, so a new date from the view state resets the text; an unset
        // date gives an empty field.
        val dateText = remember(viewState.date) {
            mutableStateOf(TextFieldValue(text = viewState.date?.format(DateFormats.fullDateFormat) ?: ""))
        }
        // Not keyed, so unlike dateText this keeps the first date from the view state and only
        // changes through the picker.
        val dateState = remember { mutableStateOf(viewState.date) }
        AppBottomSheet(
            {
                DatePickerLambda(
                    dateText = dateText,
                    dateState = dateState
                )
            },
            screenFooter = {
                AppBottomSheetFooter(
                    actionHandler = actionHandler,
                    dateText = dateText,
                    dateState = dateState
                )
            },
            screenTitle = { DateEntryAppBottomSheet(actionHandler = actionHandler) }
        )
    }

    fun showDialog(
        dialogs: MainDialogs,
        activity: Activity,
        dialogContent: DialogContent,
    ) {
        // The lambda only returns dialogContent; dialogs is not used here.
        launchActivity(activity = activity) {
            dialogContent
        }
    }
}
