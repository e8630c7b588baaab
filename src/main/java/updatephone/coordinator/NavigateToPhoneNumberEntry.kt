/*
 * Navigation destination pairing a phone number entry input with the forFindAccount flag from
 * coordinator state.
 */
package updatephone.coordinator

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput

public data class NavigateToPhoneNumberEntry(
    val input: PhoneNumberEntryInput,
    val forFindAccount: Boolean
) : NavigationDestination
