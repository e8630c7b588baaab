/*
 * Maps RewardsCoordinatesResponse to and from a JSON object holding two numbers. fromJson reads
 * longitude and latitude in any order through one double adapter, skips unknown keys, and throws
 * if either is absent or null. toJson always writes longitude first, then latitude.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsCoordinatesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardsCoordinatesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "longitude")

  override fun fromJson(reader: JsonReader): RewardsCoordinatesResponse {
    // Boxed locals let a missing value be told apart from 0.0, which a primitive default could not
    // do.
    var longitude: Double? = null
    var latitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        1 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both coordinates are required, so {"latitude": 1.5} on its own ends here with
    // missingProperty for longitude.
    return RewardsCoordinatesResponse(
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RewardsCoordinatesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longitude")
    // JsonWriter rejects NaN and infinite doubles unless it is lenient, so such coordinates fail
    // here.
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RewardsCoordinatesResponse").append(')')
  }
}
