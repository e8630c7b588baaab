/*
 * Navigation action carrying an address and whether a physical card is required.
 */
package app.kycstatus

import com.alleria.models.api.profile.Address

data class UpdateSelmeZoData(val requirePhysicalCard: Boolean, val address: Address) : NavigationAction
