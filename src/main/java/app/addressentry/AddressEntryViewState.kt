/*
 * Immutable address-entry screen state: text resource ids, address fields, and loading, focus and
 * error flags.
 */
package app.addressentry

import app.dialog.state.ViewState

data class AddressEntryViewState(
  val isLoading: Boolean,
  val viewHeaderRes: Int,
  val copyRes: Int,
  val requestLine2Focus: Boolean,
  val streetLine: String,
  val secondary: String?,
  val city: String,
  val state: String?,
  val zipCode: String?,
  val secondaryAddressError: Boolean,
) : ViewState
