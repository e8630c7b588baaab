/*
 * Bundles a text field's state with its change and focus callbacks and its input type.
 */
package ui.forms

import android.text.InputType

/**
 * The superclass receives normalize applied to the given state, so normalize runs on every
 * construction, including copy.
 */
data class TextFieldParams constructor(
    override val state: TextFieldState = TextFieldState(),
    val onStateChanged: (TextFieldState) -> Unit = {},
    val onTextChanged: (String?) -> Unit = {},
    val normalize: (TextFieldState) -> TextFieldState,
    val onFieldFocusChanged: (Boolean) -> Unit = {},
    override val inputType: Int = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
) : BaseFieldState(normalize(state)) {

    override fun toString(): String =
        "Text(state=$state, onStateChanged=$onStateChanged, onTextChanged=$onTextChanged, " +
            "normalize=$normalize, onFieldFocusChanged=$onFieldFocusChanged, inputType=$inputType)"
}
