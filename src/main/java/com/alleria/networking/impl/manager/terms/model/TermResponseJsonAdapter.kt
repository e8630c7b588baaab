/*
 * Reads and writes TermResponse as a flat JSON object of four required strings. fromJson scans
 * members in any order into nullable locals, discards unknown ones, and builds the result only
 * after the object closes, throwing for any member still unset. A single string adapter converts
 * every field. toJson writes the members in a fixed order: name, display_name, url, version.
 */
package com.alleria.networking.impl.manager.terms.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TermResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TermResponse>() {
  /**
   * The position of each name here is the index that selectName returns below. For example, "url"
   * yields 2.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("name", "display_name", "url",
      "version")

  /**
   * The "name" label is only used when resolving this adapter. The same instance serves all four
   * string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): TermResponse {
    var name: String? = null
    var displayName: String? = null
    var url: String? = null
    var version: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          // The error names both the Kotlin property displayName and the JSON key display_name, so
          // a failure can be traced from either side.
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "display_name", reader)
        }
        2 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        3 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Each field is checked in turn, so the first missing one, in this order, is the one reported.
    // For example, an object with only "url" fails on name.
    return TermResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
            reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  /**
   * A null value throws before anything is written, so the writer never gets a half-open object.
   */
  override fun toJson(writer: JsonWriter, value: TermResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)

    writer.name("url")
    stringAdapter.toJson(writer, value.url)

    writer.name("version")
    stringAdapter.toJson(writer, value.version)

    writer.endObject()
  }

  /**
   * The capacity 34 is exact: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TermResponse").append(')')
  }
}
