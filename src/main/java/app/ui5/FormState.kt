package app.ui5

/**
 * State of one form field (text, email, select): its label and the colors (packed ARGB ints)
 * it draws with when in danger, its border, its focused border and its text.
 */
abstract class FormState {
    open val label: String? = null
    open val onDangerColor: Int = 0
    open val borderColor: Int = 0
    open val focusedBorderColor: Int = 0
    open val textColor: Int = 0
}
