/*
 * Sent by KeyboardDoneAction with the address built from the fields.
 */
package app.addressentry

import com.alleria.models.api.profile.Address

data class HandleContinueClick(val address: Address) : AddressAction
