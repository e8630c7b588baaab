/*
 * When the view state holds a PasscodeValid, hides the keyboard and then sends a
 * HandleContinueClick event carrying that passcode; any other state does nothing.
 */
package app.onboarding.passcode

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import util.KeyboardUtils
import app.account.selmezo.PasscodeValid

class ContinueIfValidFunction(
    private val viewState: MutableState<*>,
    private val context: Context,
    private val view: View,
    private val onEvent: (PasscodeMarker) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The as? cast gives null for any other state type, so the let block below is skipped.
        val validState = viewState.value as? PasscodeValid

        validState?.let {
            KeyboardUtils.hideKeyboard(
                context = context,
                view = view,
            )

            HandleContinueClick(passcode = it.passcode).let { onEvent(it) }
        }
    }
}
