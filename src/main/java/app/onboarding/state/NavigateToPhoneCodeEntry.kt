/*
 * Navigation event carrying the input for the phone-code entry screen.
 */
package app.onboarding.state

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput

internal data class NavigateToPhoneCodeEntry(
    val input: PhoneCodeEntryInput,
) : NavigationEvent
