/*
 * Builds a date-entry bottom sheet and opens onboarding for dialog content. The sheet seeds a text
 * field value from the view state's date, formatted with the full date format, and a separate
 * holder for the date itself. The picker body and the footer receive the same two state holders.
 * Footer and top-bar actions go out through the caller's action handler.
 */
package app.statements.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import android.content.Intent
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorActivity
import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorInput
import launcher.LaunchDispatcherPlaceholder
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
        // Keyed on viewState.date, so a new date from the view state rebuilds the text value and
        // replaces what was typed; a null date gives an empty field.
        val dateText = remember(viewState.date) {
            mutableStateOf(TextFieldValue(text = viewState.date?.format(DateFormats.fullDateFormat) ?: ""))
        }
        // Remembered without a key, so it keeps the date from the first composition and is not
        // reset when viewState.date later changes, unlike dateText.
        val dateState = remember { mutableStateOf(viewState.date) }
        AppBottomSheet(
            {
                DatePickerLambda(
                    dateText = dateText,
                    dateState = dateState
                )
            },
            bottomBar = {
                AppBottomSheetFooter(
                    actionHandler = actionHandler,
                    dateText = dateText,
                    dateState = dateState
                )
            },
            topBar = { DateEntryAppBottomSheet(actionHandler = actionHandler) }
        )
    }

    fun showDialog(
        dialogs: LaunchDispatcherPlaceholder,
        activity: Activity,
        dialogContent: Any?,
    ) {
        // Opens onboarding in a fresh task, handing it the dialog content to show; dialogs is not
        // used here.
        launchActivity(activity = activity) {
            clazz = BranchOnboardingCoordinatorActivity::class.java
            // Content that is not a DialogContent becomes null through the safe cast instead of
            // throwing.
            input = BranchOnboardingCoordinatorInput(dialogContent as? DialogContent)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}
