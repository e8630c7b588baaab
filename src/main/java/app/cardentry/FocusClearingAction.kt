/*
 * Takes a SignUpContinuation but ignores it: calls i_2.a on the held focusManager, then sets state
 * to true, for every value of kind.
 */
package app.cardentry

import A0.h0_2
import R0.i_2
import app.signup.SignUpContinuation

// Keyboard action: clears focus and marks the state as true.
class FocusClearingAction(
    val focusManager: i_2,
    val state: h0_2,
    val kind: Int
) : (SignUpContinuation) -> Unit {
    override fun invoke(p1: SignUpContinuation) {
        when (kind) {
            0 -> {
                i_2.a(focusManager)
                state.setValue(true)
            }
            else -> {
                i_2.a(focusManager)
                state.setValue(true)
            }
        }
    }
}
