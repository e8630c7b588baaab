/*
 * Text field change callbacks selected by kind: each stores the new value in the shared state when
 * it is accepted, then notifies onResult, so the state always holds the last accepted text. Kinds
 * 0 and 1 forward search queries, and kinds 2 to 5 send a refresh event. Kind 6 reports whether a
 * six-digit passcode is complete, and any other kind submits the stored passcode for verification
 * and clears it.
 */
package app.loading

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.addressentry.RefreshEvent
import app.account.selmezo.InvalidState
import app.account.selmezo.PasscodeState
import app.account.selmezo.PasscodeValid
import app.passcode4.VerifyPasscode
import app.search.QueryChanged

class TextChangeHandler(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val onResult: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val v = p1 as TextFieldValue
                state.value = v
                onResult.invoke(HandleSearchValueChange(v.text))
            }
            1 -> {
                val v = p1 as TextFieldValue
                state.value = v
                onResult.invoke(QueryChanged(v.text))
            }
            2 -> {
                val v = p1 as String
                // Only digits, at most five of them, are kept; a rejected change leaves the old
                // value, but RefreshEvent is still sent.
                if (TextUtils.isDigitsOnly(v) && v.length < 6) {
                    state.value = v
                }
                onResult.invoke(RefreshEvent)
            }
            3, 4, 5 -> {
                state.value = p1 as String
                onResult.invoke(RefreshEvent)
            }
            6 -> {
                val v = p1 as TextFieldValue
                if (TextUtils.isDigitsOnly(v.text) && v.text.length <= 6) {
                    state.value = v
                }
                // Validity is judged on the stored text after filtering, so typing "12345a" keeps
                // the prior value; exactly six digits give PasscodeValid, and fewer give
                // InvalidState(false).
                val current = (state.value as TextFieldValue).text
                val next: PasscodeState = if (current.length == 6) {
                    PasscodeValid(current)
                } else {
                    InvalidState(false)
                }
                onResult.invoke(next)
            }
            else -> {
                // The stored string is sent before the state is cleared to an empty string.
                onResult.invoke(VerifyPasscode(state.value as String))
                state.value = ""
            }
        }
        return Unit
    }
}
