/*
 * Deletes the last character of the amount text, reports the parsed value and steps the decimal
 * state back along with it. The counts and flags are captured at construction, so a handler only
 * reflects the state it was built with.
 */
package app.pricing

import androidx.compose.runtime.MutableState

class BackspaceHandler(
    private val textState: MutableState<String>,
    private val decimalCount: Int,
    private val decimalCountCallback: (Int) -> Unit,
    private val allowDecimal: Boolean,
    private val onDecimalStateChange: (Boolean) -> Unit,
    private val onAmountChange: (Double) -> Unit,
    private val onEvent: (BackspaceAction) -> Unit
) : () -> Unit {

    override fun invoke() {
        val text = textState.value
        if (text.length > 1) {
            if (decimalCount > 0) {
                decimalCountCallback(decimalCount - 1)
            } else if (allowDecimal) {
                onDecimalStateChange(false)
            }
            // For example, "12.5" with a count of 1 becomes "12." (parsed as 12.0) with the count
            // set to 0; a single character or an empty text resets to "0" instead.
            val newText = text.substring(0, text.length - 1)
            textState.value = newText
            onAmountChange(java.lang.Double.parseDouble(textState.value))
        } else {
            onEvent(BackspaceAction.BACKSPACE_ON_ZERO)
            textState.value = "0"
            onAmountChange(java.lang.Double.parseDouble(textState.value))
        }
    }
}
