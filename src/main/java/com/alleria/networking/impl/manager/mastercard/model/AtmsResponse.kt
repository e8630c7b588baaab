/*
 * Holds one page of ATM search results, with count, limit, offset and total around a list of raw
 * items. toAtms maps each raw item to the Atm model. In that mapping, string coordinates become
 * doubles, a blank second address line becomes null, and the two nullable enums become booleans.
 * It also removes the surcharge-free network for certain named locations.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.alleria.models.api.mastercard.Atm
import com.alleria.models.api.profile.Address
import atm.AutoContributionsAction
import atm.CloseClickedAction
import surcharge.SurchargeType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AtmsResponse(
  @Json(name = "count") val count: Int,
  @Json(name = "limit") val limit: Int,
  @Json(name = "offset") val offset: Int,
  @Json(name = "total") val total: Int,
  @Json(name = "atms") val atms: List<AtmResponseItem>,
) {
  /**
   * The list is pre-sized to atms.size, and order is preserved one item per entry.
   */
  fun toAtms(): ArrayList<Atm> =
    atms.mapTo(ArrayList(atms.size)) {
      // Captured so the network lambda below can compare the location name.
      val name = it.name
      Atm(
        it.name,
        Address(
          it.addressLine1,
          it.addressLine2?.takeUnless(String::isBlank),
          it.city,
          it.countrySubdivisionName,
          it.postalCode,
          false,
          false,
          false,
        ),
        it.latitude.toDouble(),
        it.longitude.toDouble(),
        it.availability == AutoContributionsAction.ALWAYS_AVAILABLE,
        it.handicapAccessible == CloseClickedAction.IS_HANDICAP_ACCESSIBLE,
        it.surchargeFreeAllianceNetwork.let { network ->
          if (network == SurchargeType.ALLPOINT_PREPAID && (name.equals("7ELEVEN", ignoreCase = true) || name.equals("7-ELEVEN", ignoreCase = true) || name.equals("SPEEDWAY", ignoreCase = true))) {
            // ALLPOINT_PREPAID is dropped for names 7ELEVEN, 7-ELEVEN or SPEEDWAY in any case, so
            // "Speedway" yields null.
            null
          } else {
            // Every other network, including null, passes through unchanged.
            network
          }
        },
        it.type,
      )
    }

  /**
   * Raw item as received; nullable fields may be absent or null, and the rest are required by its
   * adapter.
   */
  @JsonClass(generateAdapter = true)
  data class AtmResponseItem(
    @Json(name = "addressLine1") val addressLine1: String,
    @Json(name = "addressLine2") val addressLine2: String?,
    @Json(name = "availability") val availability: AutoContributionsAction?,
    @Json(name = "city") val city: String,
    @Json(name = "countrySubdivisionName") val countrySubdivisionName: String?,
    @Json(name = "handicapAccessible") val handicapAccessible: CloseClickedAction?,
    @Json(name = "latitude") val latitude: String,
    @Json(name = "locationName") val name: String,
    @Json(name = "locationType") val type: String,
    @Json(name = "longitude") val longitude: String,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "surchargeFreeAllianceNetwork")
    val surchargeFreeAllianceNetwork: SurchargeType?,
  )
}
