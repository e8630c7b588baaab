package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/*
 * Form pieces of the design system under the package the screens import them from (components).
 */

/**
 * A text field with its label above the value. [supportingContent] replaces [supportingText]
 * under the field while [isError]; the autofill hints name what the field holds.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LabeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = FocusRequester(),
    autofillTypes: ImmutableList<AutofillType> = persistentListOf(),
    isError: Boolean = false,
    supportingText: String? = null,
    supportingContent: (@Composable () -> Unit)? = null,
) {
    val supporting: (@Composable () -> Unit)? = when {
        isError && supportingContent != null -> supportingContent
        supportingText != null -> { { Text(supportingText) } }
        else -> null
    }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().focusRequester(focusRequester),
        label = { Text(label) },
        isError = isError,
        supportingText = supporting,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}

/** Space the height of the navigation bar, at the bottom of a scrolling screen. */
@Composable
fun BottomSpacer() {
    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
