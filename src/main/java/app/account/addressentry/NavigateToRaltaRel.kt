/*
 * Address event that opens the RaltaRel screen with the given input.
 */
package app.account.addressentry

import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput

data class NavigateToRaltaRel(val input: RaltaRelInput) : AddressEvent
