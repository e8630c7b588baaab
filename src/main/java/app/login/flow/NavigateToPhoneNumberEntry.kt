/*
 * Navigation event for phone number entry, which defaults to a default-constructed input.
 */
package app.login.flow

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput

data class NavigateToPhoneNumberEntry(
    val input: PhoneNumberEntryInput = PhoneNumberEntryInput(),
) : NavigationEvent
