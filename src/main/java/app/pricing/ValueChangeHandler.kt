/*
 * Adapts handleKeyInput to a (String) -> Unit key handler by binding every other argument at
 * construction, so callers pass just the key input.
 */
package app.pricing

import androidx.compose.runtime.MutableState
import widgets.handleKeyInput

class ValueChangeHandler(
    private val amount: Double,
    private val isActive: Boolean,
    private val amountState: MutableState<String>,
    private val limit: Double,
    private val onAmountChange: (Double) -> Unit,
    private val digitLimit: Int,
    private val inputState: (Int) -> Unit,
    private val onToast: (String) -> Unit,
    private val showError: Boolean,
    private val onCommit: (String) -> Unit
) : (String) -> Unit {

    /**
     * Arguments are forwarded by position in constructor order with the input last, so this order
     * must match handleKeyInput's parameter list.
     */
    override fun invoke(input: String) {
        handleKeyInput(
            amount,
            isActive,
            amountState,
            limit,
            onAmountChange,
            digitLimit,
            inputState,
            onToast,
            showError,
            onCommit,
            input
        )
    }
}
