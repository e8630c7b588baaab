/*
 * Reads and writes RewardsAddressResponse as a JSON object with street, city, state and zip keys.
 * fromJson collects values into nullable locals while scanning keys, then checks the three
 * required fields once the object is closed, so key order in the input does not matter. toJson
 * emits the keys in a fixed order and refuses a null root value.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsAddressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardsAddressResponse>() {
  /**
   * Branch numbers 0 to 3 in fromJson are indexes into this list; the zip key maps to the zipCode
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street", "city", "state", "zip")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "street")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "zipCode")

  override fun fromJson(reader: JsonReader): RewardsAddressResponse {
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for street, city or state fails here with unexpectedNull, naming
        // the field.
        0 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "street", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        2 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        3 -> zipCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key never seen in the input reaches here as null; for example, an object holding
    // only street and city raises missingProperty for state.
    return RewardsAddressResponse(
        street = street ?: throw Util.missingProperty("street", "street", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        zipCode = zipCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: RewardsAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RewardsAddressResponse").append(')')
  }
}
