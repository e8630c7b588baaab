/*
 * Address event that opens the phone-code entry screen with its input.
 */
package app.account.addressentry

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput

data class NavigateToPhoneCodeEntry(val input: PhoneCodeEntryInput) : AddressEvent
