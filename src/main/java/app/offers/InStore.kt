/*
 * Holds an in-store offer's display data as an OfferItem, including the offer and user
 * coordinates, contact details and operating hours.
 */
package app.offers

import com.alleria.models.api.profile.Address
import com.alleria.models.api.rewards.RewardsOperatingHours
import com.alleria.models.api.rewards.StackedOfferTerms
import com.google.android.gms.maps.model.LatLng

import theme.OfferLogoProperties

/**
 * Most fields are nullable. Only name, showMap, the chip label, logo properties, card values and
 * the dark-mode flag are required.
 */
data class InStore(
    val name: String,
    val category: String?,
    val description: String?,
    val offerTerms: String?,
    val stackedOfferTerms: StackedOfferTerms?,
    val websiteUrl: String?,
    val offerLocation: LatLng?,
    val userLocation: LatLng?,
    val phone: String?,
    val address: Address?,
    /** Controls if the map is shown */
    val showMap: Boolean,
    val operatingHours: RewardsOperatingHours?,
    val locationChipLabelRes: Int,
    val offerLogoProperties: OfferLogoProperties,
    val offerCardValues: OfferCardValues,
    val isDarkModeEnabled: Boolean,
) : OfferItem
