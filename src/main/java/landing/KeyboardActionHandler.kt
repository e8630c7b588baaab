/*
 * Builds the Done-key callback for the landing input, choosing the submit rule once from usingPin;
 * both variants clear focus first, then may pass the current text to onSubmit.
 */
package landing

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

fun KeyboardActionHandler(
    usingPin: Boolean,
    input: MutableState<String>,
    focusManager: FocusManager,
    onSubmit: (String) -> Unit,
): KeyboardActionScope.() -> Unit = if (usingPin) {
    {
        focusManager.clearFocus()
        // With usingPin set, any non-empty text is accepted, with no length check.
        if (input.value.isNotEmpty()) {
            onSubmit(input.value)
        }
    }
} else {
    {
        focusManager.clearFocus()
        // only submits once exactly four digits were entered
        if (input.value.length == 4) {
            onSubmit(input.value)
        }
    }
}
