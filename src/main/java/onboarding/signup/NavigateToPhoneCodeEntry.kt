/*
 * Navigation action to phone code entry, carrying its PhoneCodeEntryInput.
 */
package onboarding.signup

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput

data class NavigateToPhoneCodeEntry(val input: PhoneCodeEntryInput) : NavigationAction
