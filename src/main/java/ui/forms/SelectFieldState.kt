/*
 * Immutable state for a select form field: the available options and the chosen option ids, both
 * empty by default, plus placeholder, label and transparent colors.
 */
package ui.forms

import android.graphics.Color
import app.ui5.FormState

data class SelectFieldState(
    val options: List<SelectOption> = emptyList(),
    val select: List<OptionId> = emptyList(),
    val placeholder: String? = null,
    override val label: String? = null,
    override val onDangerColor: Int = Color.TRANSPARENT,
    override val borderColor: Int = Color.TRANSPARENT,
    override val focusedBorderColor: Int = Color.TRANSPARENT,
    override val textColor: Int = Color.TRANSPARENT
) : FormState() {

    /**
     * The hand-written toString starts with Select( instead of the class name.
     */
    override fun toString(): String =
        "Select(options=$options, select=$select, placeholder=$placeholder, label=$label, " +
            "onDangerColor=$onDangerColor, borderColor=$borderColor, focusedBorderColor=$focusedBorderColor, " +
            "textColor=$textColor)"
}
