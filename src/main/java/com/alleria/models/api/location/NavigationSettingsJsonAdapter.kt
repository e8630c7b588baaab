/*
 * Converts NavigationSettings to and from a JSON object with a single id field, skipping any other
 * names on read.
 */
package com.alleria.models.api.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class NavigationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Reads every name, so a repeated id keeps the last value; an explicit null throws at once.
   */
  override fun fromJson(reader: JsonReader): NavigationSettings {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id throws missingProperty, since id has no default.
    return NavigationSettings(
        id = id ?: throw missingProperty("id", "id", reader))
  }

  /**
   * Null input throws rather than writing null; the output object always has exactly one id field.
   */
  override fun toJson(writer: JsonWriter, value_: NavigationSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * Labels the adapter in debug output.
   */
  override fun toString(): String = "GeneratedJsonAdapter(NavigationSettings)"
}
