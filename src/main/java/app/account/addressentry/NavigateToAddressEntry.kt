/*
 * Address event that opens the address-entry screen with the given input.
 */
package app.account.addressentry

import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput

data class NavigateToAddressEntry(val input: AddressEntryInput) : AddressEvent
