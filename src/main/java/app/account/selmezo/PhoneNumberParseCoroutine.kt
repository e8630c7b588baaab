package app.account.selmezo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.alleria.models.api.phonenumber.CountryCode
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the typed phone number into a [PhoneNumberState] and passes it to [onPhoneNumberChange].
 */
class PhoneNumberParseCoroutine(
    val onPhoneNumberChange: (PhoneNumberState) -> Unit,
    val countryCode: CountryCode,
    val phoneNumberInput: MutableState<TextFieldValue>,
    val formattedNumber: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Emptiness is tested on the raw input, so input made only of non-digits still produces a
     * PhoneNumberValid with no digits.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dialCode = countryCode.dialCode
        val inputPhoneNumber = phoneNumberInput.value.text
        val formatted = formattedNumber.value

        val state: PhoneNumberState
        if (inputPhoneNumber.isEmpty()) {
            state = PhoneNumberEmpty
        } else {
            // Formatting characters such as spaces, dashes and parentheses are dropped, keeping
            // only the digits.
            val digits = inputPhoneNumber.filter { it.isDigit() }
            // Outside the +1 region the stripped number keeps its dial code in front.
            val stripped = if (dialCode == "+1") digits else dialCode + digits.trim()
            // For example, dial code "+44" with digits "2079" gives stripped "+442079"; under
            // "+1", "(555) 123" gives "555123".
            state = PhoneNumberValid("$dialCode $formatted", stripped.trim())
        }
        onPhoneNumberChange(state)
    }
}
