/*
 * Navigation event that opens phone code entry with this input.
 */
package app.login.flow

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput

data class NavigateToPhoneCodeEntryFragment(
    val input: PhoneCodeEntryInput,
) : NavigationEvent
