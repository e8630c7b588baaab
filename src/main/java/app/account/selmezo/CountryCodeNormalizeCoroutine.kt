/*
 * Works as a suspend block that takes a coroutine scope. When the dial code is +1 and the typed
 * text starts with 1, it writes normalizePhoneNumber's result back into phoneNumberInput, and with
 * any other dial code or leading character the field stays unchanged.
 */
package app.account.selmezo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.common.normalizePhoneNumber
import com.alleria.models.api.phonenumber.CountryCode
import kotlinx.coroutines.CoroutineScope

class CountryCodeNormalizeCoroutine(
    val countryCode: CountryCode,
    val phoneNumberInput: MutableState<TextFieldValue>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A +1 number that was typed starting with 1 gets normalized.
        if (countryCode.dialCode == "+1") {
            if (phoneNumberInput.value.text.startsWith("1")) {
                phoneNumberInput.value = normalizePhoneNumber(phoneNumberInput.value)
            }
        }
    }
}
