/*
 * Navigation destination holding the input for a phone code entry step.
 */
package updatephone.coordinator

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput

public data class NavigateToPhoneCodeEntry(
    val input: PhoneCodeEntryInput
) : NavigationDestination
