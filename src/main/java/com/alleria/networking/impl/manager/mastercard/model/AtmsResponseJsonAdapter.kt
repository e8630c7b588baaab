/*
 * Reads and writes AtmsResponse as a JSON object with four integer paging keys and an "atms"
 * array. fromJson matches each key against the options table by index and stores the value in a
 * nullable local. After the object closes, it builds the response only if all five keys were
 * present. The list itself is read and written by an adapter that Moshi supplies for List of
 * AtmResponseItem. toJson writes the same five keys in the same order.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AtmsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AtmsResponse>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("count", "limit", "offset", "total", "atms")

  /**
   * One Int adapter is shared by count, limit, offset and total.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * The parameterized List type makes Moshi resolve the element adapter for AtmResponseItem
   * instead of returning raw maps.
   */
  private val atmsAdapter: JsonAdapter<List<AtmsResponse.AtmResponseItem>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
        AtmsResponse.AtmResponseItem::class.java), emptySet(), "atms")

  override fun toString(): String = "GeneratedJsonAdapter(${"AtmsResponse"})"

  override fun fromJson(reader: JsonReader): AtmsResponse {
    var count: Int? = null
    var limit: Int? = null
    var offset: Int? = null
    var total: Int? = null
    var atms: List<AtmsResponse.AtmResponseItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The returned index is the key's position in options, so reordering options would require
      // reordering these branches.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        2 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        // A null "atms" is rejected; an empty array is accepted and gives an empty list.
        4 -> atms = atmsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atms", "atms",
            reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Unknown keys and their whole values, including nested objects, are skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field has a default, so a response missing any of the five keys throws a missing-property
    // error naming that key.
    return AtmsResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        atms = atms ?: throw Util.missingProperty("atms", "atms", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AtmsResponse?) {
    if (value_ == null) {
      // Writing null throws; callers wrap the adapter with nullSafe to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("atms")
    // The list is written through the same adapter that reads it, so round-tripping keeps the item
    // shape.
    atmsAdapter.toJson(writer, value_.atms)
    writer.endObject()
  }
}
