/*
 * Reads and writes AtmSearchRequest as a JSON object with two required string keys, "latitude" and
 * "longitude". fromJson collects each field into a nullable local, then builds the request only if
 * both were found. toJson writes the keys in a fixed order.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AtmSearchRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AtmSearchRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * A single String adapter serves both fields, because they share a type and have no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "latitude")

  override fun toString(): String = "GeneratedJsonAdapter(${"AtmSearchRequest"})"

  override fun fromJson(reader: JsonReader): AtmSearchRequest {
    var latitude: String? = null
    var longitude: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with an unexpected-null error, not later as a missing
        // property.
        0 -> latitude = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("latitude", "latitude", reader)
        1 -> longitude = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("longitude", "longitude", reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Keys outside options are consumed without error, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither field has a default, so an object lacking either key throws a missing-property
    // error; for example, {"latitude":"1"} fails on longitude.
    return AtmSearchRequest(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AtmSearchRequest?) {
    // Writing null throws; callers wrap the adapter with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
