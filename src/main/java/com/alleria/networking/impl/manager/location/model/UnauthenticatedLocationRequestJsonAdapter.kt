/*
 * Converts UnauthenticatedLocationRequest to and from a JSON object with the single key
 * location_id. fromJson keeps that key's string, skips every other key, and then builds the
 * request. toJson writes the key back. A JSON null or a missing key throws instead of yielding a
 * partial request.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UnauthenticatedLocationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthenticatedLocationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationId")

  public override fun fromJson(reader: JsonReader): UnauthenticatedLocationRequest {
    var locationId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for location_id and -1 for any other key; a repeated location_id
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
            "location_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnauthenticatedLocationRequest(
        locationId = locationId ?: throw Util.missingProperty("locationId", "location_id",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UnauthenticatedLocationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("location_id")
    stringAdapter.toJson(writer, value.locationId)
    writer.endObject()
  }

  /**
   * Capacity 52 equals the built string's length: 21 characters for GeneratedJsonAdapter(, 30 for
   * the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UnauthenticatedLocationRequest").append(')')
    }
}
