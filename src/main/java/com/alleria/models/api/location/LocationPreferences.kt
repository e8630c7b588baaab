/*
 * Holds the current location's id, name and first address line, with the list of locations,
 * navigation settings keyed by location id, and location settings.
 */
package com.alleria.models.api.location

import com.alleria.models.api.ewa.EwaConfig
import com.alleria.models.api.ewa.LocationSettings
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so JSON missing any of them still decodes.
 */
@JsonClass(generateAdapter = true)
data class LocationPreferences(
  val locationId: String = "",
  val locationName: String = "",
  val locationAddressLine1: String = "",
  val navigationSettingsByLocationId: Map<String, List<NavigationSettings>> = emptyMap(),
  val locations: List<Location> = emptyList(),
  val locationSettings: LocationSettings = LocationSettings.defaultSettings
) {
  /** The current location's pay-advance product, from its settings (not stored on its own). */
  val ewaConfig: EwaConfig
    get() = EwaConfig(locationSettings.ewaType)
}
