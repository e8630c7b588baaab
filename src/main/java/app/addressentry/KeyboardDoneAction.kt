/*
 * Submits the address form from the keyboard. It implements the function type KeyboardActions
 * expects, so AddressEntryContent passes an instance directly as onDone. Field values are read
 * from the shared MutableState holders at the moment Done fires, not when the action is built.
 */
package app.addressentry

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.alleria.models.api.profile.Address

class KeyboardDoneAction(
    private val isValid: MutableState<Boolean>,
    private val street: MutableState<String>,
    private val secondLine: MutableState<String>,
    private val city: MutableState<String>,
    private val state: MutableState<String>,
    private val postalCode: MutableState<String>,
    private val onEvent: (AddressAction) -> Unit,
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // Focus is cleared on every Done, even when the form is invalid and nothing is sent.
        focusManager.clearFocus()
        // Only a valid form sends anything. The second line goes in as typed, so an empty field
        // gives an empty line2 rather than null.
        if (isValid.value) {
            onEvent(
                HandleContinueClick(
                    Address(
                        line1 = street.value,
                        line2 = secondLine.value,
                        city = city.value,
                        state = state.value,
                        zip = postalCode.value,
                    )
                )
            )
        }
    }
}
