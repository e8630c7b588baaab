/*
 * Keyboard action callback for text fields, chosen by kind. Kind 0 submits the field's current
 * text as a search query, then clears focus and hides the keyboard. Any other kind hands the
 * callback, state, focus manager and keyboard controller to ScreenContentLambda.submitSsn.
 */
package app.loading

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.compose.screens.ScreenContentLambda

class KeyboardActionHandler(
    private val kind: Int,
    private val onSubmit: Function1<Any?, Any?>,
    private val queryState: MutableState<*>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : Function1<KeyboardActionScope, Any?> {

    override operator fun invoke(receiver: KeyboardActionScope): Any {
        // Kind 0 reads the state as a TextFieldValue, while every other kind casts it to a String
        // state, so the state type must match the kind.
        when (kind) {
            0 -> {
                onSubmit.invoke(HandleSearchValueChange((queryState.value as TextFieldValue).text))
                focusManager.clearFocus(true)
                keyboardController?.hide()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                ScreenContentLambda.submitSsn({ onSubmit(it) }, queryState as MutableState<String>, focusManager, keyboardController)
            }
        }
        return Unit
    }
}
