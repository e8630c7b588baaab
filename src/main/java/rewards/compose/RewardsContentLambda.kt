/*
 * Builds two Compose content lambdas for a rewards flow: one lays out an app bar, a scrollable
 * options list and a submit button, and the other draws a save button that collects five text
 * values. Both read MutableState objects owned by the caller, so changes made elsewhere to the
 * selection, the field values or canSave recompose them. Each click handler is wrapped in
 * remember, so the same lambda is reused across recompositions until its keys change. Because the
 * handlers read state values only when clicked, they always act on the latest values.
 */
package rewards.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.appbar.AppBarWithTitle
import app.ui.button.PrimaryButton
import app.ui.compose.ContentContainer
import app.ui.compose.SubmitButton
import kotlinx.collections.immutable.ImmutableList

/**
 * Returns the layout as a lambda so the caller can pass it on as a slot; selectedIndex is shared
 * with OptionsList, and null there means no option has been chosen.
 */
internal fun rewardsSelectionContent(
    title: String,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onSubmit: (Int) -> Unit,
    header: String,
    description: String,
    options: ImmutableList<String>,
    selectedIndex: MutableState<Int?>,
): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        Column {
            AppBarWithTitle(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = title,
                onBackClick = onBack,
                onCloseClick = onClose,
            )

            // weight(1f) gives the list all height the app bar and button leave over, which keeps
            // the submit button pinned at the bottom of the Column.
            ContentContainer(modifier = Modifier.weight(1f)) {
                OptionsList(
                    header = header,
                    description = description,
                    options = options,
                    selectedIndex = selectedIndex,
                )
            }

            // Enabled only once an option has been selected
            SubmitButton(
                enabled = selectedIndex.value != null,
                onClick = remember(onSubmit) {
                    {
                        // The selection is read at click time, not when remember cached the
                        // lambda, so a change of selection needs no new lambda; with index 2
                        // selected this calls onSubmit(2), and with null nothing is called.
                        selectedIndex.value?.let(onSubmit)
                    }
                },
                modifier = Modifier,
            )
        }
    }
}

/**
 * canSave drives both the enabled flag and the label; the five field states are read only when the
 * button is clicked.
 */
internal fun rewardsSaveButtonContent(
    canSave: MutableState<Boolean>,
    firstValue: MutableState<String>,
    secondValue: MutableState<String>,
    thirdValue: MutableState<String>,
    fourthValue: MutableState<String>,
    fifthValue: MutableState<String>,
    onSave: (List<String>) -> Unit,
    focusManager: FocusManager,
): @Composable () -> Unit = {
    PrimaryButton(
        modifier = Modifier.padding(16.dp),
        enabled = canSave.value,
        text = if (canSave.value) {
            // The label switches between two string resources with canSave, so the disabled button
            // shows different text from the enabled one.
            stringResource(2131952125)
        } else {
            stringResource(2131952376)
        },
        onClick = remember(focusManager, onSave) {
            {
                // Focus is cleared first, so any focused text field stops editing before its value
                // is read and handed to onSave.
                focusManager.clearFocus()
                // Values are passed in fixed order, first to fifth, always five entries, with
                // empty fields included as empty strings.
                onSave(
                    listOf(
                        firstValue.value,
                        secondValue.value,
                        thirdValue.value,
                        fourthValue.value,
                        fifthValue.value,
                    )
                )
            }
        },
    )
}
