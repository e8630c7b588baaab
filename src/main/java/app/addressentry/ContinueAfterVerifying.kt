/*
 * An AddressAction carrying one Address, equal by that value.
 */
package app.addressentry

import com.alleria.models.api.profile.Address

data class ContinueAfterVerifying(val address: Address) : AddressAction
