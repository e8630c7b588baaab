/*
 * Action holding the address that a directions tap turns into a map search.
 */
package app.offers

import com.alleria.models.api.profile.Address

data class HandleDirectionsButtonClick(val address: Address) : OfferAction
