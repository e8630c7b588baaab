/*
 * Maps LocationOrganizationResponse to and from a JSON object with an optional organization_id
 * number. Unlike the adapters for required fields, fromJson never rejects a null or missing id:
 * both leave orgId null. Unknown names are skipped.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

internal class LocationOrganizationResponseJsonAdapter(
  moshi: Moshi,
): JsonAdapter<LocationOrganizationResponse>() {

  private val options: JsonReaderOptions = JsonReaderOptions.of("organization_id")

  /**
   * The boxed Long type lets the built-in adapter accept JSON null instead of failing.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(),
      "orgId")

  override fun fromJson(reader: JsonReader): LocationOrganizationResponse {
    var orgId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orgId = longAdapter.fromJson(reader)
	}
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both {} and {"organization_id":null} produce orgId = null.
    return LocationOrganizationResponse(
        orgId =
            orgId
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocationOrganizationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization_id")
    // A null orgId is still handed to the writer, which drops the key unless it is set to
    // serialize nulls.
    longAdapter.toJson(writer, value_.orgId)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("LocationOrganizationResponse").append(')') }
}
