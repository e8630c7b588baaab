/*
 * Wraps an address-entry screen's output, which may be null, as a coordinator event.
 */
package app.account.addressentry

import app.addressentry.AddressEntryOutput

data class AddressEntryOutputEvent(val output: AddressEntryOutput?) : CoordinatorEvent {
    override fun toString(): String = "HandleAddressEntryOutput(output=$output)"
}
