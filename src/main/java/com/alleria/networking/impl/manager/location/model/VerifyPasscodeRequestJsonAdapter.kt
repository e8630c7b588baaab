/*
 * Converts VerifyPasscodeRequest to and from a JSON object with the keys location_id and passcode.
 * fromJson collects both strings in any order and skips unknown keys; only after endObject does it
 * check that each key was seen. toJson writes location_id first, then passcode. A JSON null for
 * either key, or a missing key, throws.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VerifyPasscodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyPasscodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location_id", "passcode")

  /**
   * One String adapter serves both fields because both are non-null strings; the locationId label
   * does not limit it to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationId")

  public override fun fromJson(reader: JsonReader): VerifyPasscodeRequest {
    var locationId: String? = null
    var passcode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the Options.of order, so reordering that list without changing these
      // branches would swap the fields.
      when (reader.selectName(options)) {
        0 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
            "location_id", reader)

        1 -> passcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passcode",
            "passcode", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyPasscodeRequest(
        locationId = locationId ?: throw Util.missingProperty("locationId", "location_id",
            reader),
        passcode = passcode ?: throw Util.missingProperty("passcode", "passcode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: VerifyPasscodeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("location_id")
    stringAdapter.toJson(writer, value.locationId)
    writer.name("passcode")
    stringAdapter.toJson(writer, value.passcode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VerifyPasscodeRequest").append(')')
    }
}
