/*
 * Immutable state for a text field: its text, a length range of 0 to Int.MAX_VALUE by default,
 * placeholder, label and colors, every color transparent by default.
 */
package ui.forms

import android.graphics.Color
import app.ui5.FormState

data class TextFieldState(
    val text: String? = null,
    val minLength: Int = 0,
    val maxLength: Int = Int.MAX_VALUE,
    val placeholder: String? = null,
    override val label: String? = null,
    override val onDangerColor: Int = Color.TRANSPARENT,
    override val borderColor: Int = Color.TRANSPARENT,
    override val focusedBorderColor: Int = Color.TRANSPARENT,
    override val textColor: Int = Color.TRANSPARENT
) : FormState() {

    /**
     * The hand-written toString starts with Text( instead of the class name.
     */
    override fun toString(): String =
        "Text(text=$text, minLength=$minLength, maxLength=$maxLength, placeholder=$placeholder, label=$label, " +
            "onDangerColor=$onDangerColor, borderColor=$borderColor, focusedBorderColor=$focusedBorderColor, " +
            "textColor=$textColor)"
}
