/*
 * Immutable state for an email form field, holding the address, placeholder, label and colors,
 * with every color transparent by default.
 */
package ui.forms

import android.graphics.Color
import app.ui5.FormState

data class EmailFieldState(
    val email: String? = null,
    val placeholder: String? = null,
    override val label: String? = null,
    override val onDangerColor: Int = Color.TRANSPARENT,
    override val borderColor: Int = Color.TRANSPARENT,
    override val focusedBorderColor: Int = Color.TRANSPARENT,
    override val textColor: Int = Color.TRANSPARENT
) : FormState() {

    /**
     * The hand-written toString starts with Email( instead of the class name.
     */
    override fun toString(): String =
        "Email(email=$email, placeholder=$placeholder, label=$label, onDangerColor=$onDangerColor, " +
            "borderColor=$borderColor, focusedBorderColor=$focusedBorderColor, textColor=$textColor)"
}
