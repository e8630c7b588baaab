/*
 * Converts LocationPreferences to and from JSON. fromJson reads each known name into a nullable
 * local and clears that property's bit in mask0. Because all six properties have defaults, the
 * bits left set mark what the JSON lacked. If none remain, the public constructor runs; otherwise
 * a constructor taking the mask and a marker, found by reflection and cached in constructorRef,
 * fills the defaults. toJson writes all six properties in the same order.
 */
package com.alleria.models.api.location

import com.alleria.models.api.ewa.LocationSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class LocationPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<LocationPreferences>() {
  /**
   * Indices 0 to 5 here match both the when branches and bits 0x1 to 0x20 of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "locationId",
      "locationName",
      "locationAddressLine1",
      "navigationSettingsByLocationId",
      "locations",
      "locationSettings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "locationId")

  /**
   * Decodes an object mapping each string key to an array of NavigationSettings.
   */
  private val nullableMapOfStringNullableListOfNavigationSettingsAdapter:
      JsonAdapter<Map<String, List<NavigationSettings>>> =
      moshi.adapter<Map<String, List<NavigationSettings>>>(Types.newParameterizedType(
      Map::class.java,
      String::class.java,
      Types.newParameterizedType(List::class.java,
      NavigationSettings::class.java)),
      emptySet(), "navigationSettingsByLocationId")

  /**
   * Each element goes through Moshi's adapter for Location, so one malformed location fails the
   * whole read.
   */
  private val listOfLocationAdapter: JsonAdapter<List<Location>> = moshi.adapter<List<Location>>(Types.newParameterizedType(
        List::class.java, Location::class.java),
        emptySet(), "locations")
  
  private val locationSettingsAdapter: JsonAdapter<LocationSettings> = moshi.adapter<LocationSettings>(LocationSettings::class.java,
      emptySet(), "locationSettings")

  /**
   * Cached on first use by the else path below; volatile so a lookup made on one thread is visible
   * to others.
   */
  @Volatile
  private var constructorRef: Constructor<LocationPreferences>? = null

  override fun fromJson(reader: JsonReader): LocationPreferences {
    var locationId: String? = null
    var locationName: String? = null
    var locationAddressLine1: String? = null
    var navigationSettingsByLocationId: Map<String, List<NavigationSettings>>? = null
    var locations: List<Location>? = null
    var locationSettings: LocationSettings? = null
    // Starts at -1 with all bits set; reading a property clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default empty string.
          locationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("locationId",
              "locationId", reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          locationName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("locationName",
              "locationName", reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          locationAddressLine1 = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("locationAddressLine1", "locationAddressLine1", reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          navigationSettingsByLocationId =
              nullableMapOfStringNullableListOfNavigationSettingsAdapter.fromJson(reader) ?:
                  throw unexpectedNull("navigationSettingsByLocationId",
                      "navigationSettingsByLocationId", reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          locations = listOfLocationAdapter.fromJson(reader) ?: throw unexpectedNull("locations",
              "locations", reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          locationSettings = locationSettingsAdapter.fromJson(reader) ?: throw unexpectedNull("locationSettings",
              "locationSettings", reader)
          mask0 = mask0 and 0x20.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON holding only locationId leaves mask0 at 0x1.inv(), not 0x3f.inv(), so the else
    // branch supplies the other five defaults.
    if (mask0 == 0x3f.inv()) {
      // Every property was read, so no default is needed
      return LocationPreferences(
          locationId = locationId as String,
          locationName = locationName as String,
          locationAddressLine1 = locationAddressLine1 as String,
          navigationSettingsByLocationId = navigationSettingsByLocationId as Map<String, List<NavigationSettings>>,
          locations = locations as List<Location>,
          locationSettings = locationSettings as LocationSettings)
    } else {
      // The synthetic constructor fills in the defaults for the bits still set in mask0
      val localConstructor: Constructor<LocationPreferences> = this.constructorRef ?:
          LocationPreferences::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Map::class.java, List::class.java, LocationSettings::class.java,
          Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Locals that are still null line up with the set bits, because a bit is cleared only when
      // its value was stored non-null; the constructor ignores those nulls and uses the defaults.
      // The trailing null fills the marker argument.
      return localConstructor.newInstance(
          locationId,
          locationName,
          locationAddressLine1,
          navigationSettingsByLocationId,
          locations,
          locationSettings,
          mask0,
          null)
    }
  }

  /**
   * Throws on null input instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LocationPreferences?) {
     if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationId")
    stringAdapter.toJson(writer, value_.locationId)
    writer.name("locationName")
    stringAdapter.toJson(writer, value_.locationName)
    writer.name("locationAddressLine1")
    stringAdapter.toJson(writer, value_.locationAddressLine1)
    writer.name("navigationSettingsByLocationId")
    // Writes the map as a JSON object, with each list as an array of NavigationSettings objects.
    nullableMapOfStringNullableListOfNavigationSettingsAdapter.toJson(writer,
        value_.navigationSettingsByLocationId)
    writer.name("locations")
    listOfLocationAdapter.toJson(writer, value_.locations)
    writer.name("locationSettings")
    // Output order is fixed, while fromJson accepts the properties in any order.
    locationSettingsAdapter.toJson(writer, value_.locationSettings)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LocationPreferences)"
}
