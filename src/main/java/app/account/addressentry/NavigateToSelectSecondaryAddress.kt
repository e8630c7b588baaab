/*
 * Address event that opens the secondary-address selection screen with its input.
 */
package app.account.addressentry

import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressInput

data class NavigateToSelectSecondaryAddress(val input: SelectSecondaryAddressInput) : AddressEvent
