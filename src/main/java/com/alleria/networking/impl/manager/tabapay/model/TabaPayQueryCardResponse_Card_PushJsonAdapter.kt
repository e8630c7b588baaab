/*
 * Converts between a JSON object holding a single boolean "enabled" and a Push value. Reading
 * collects that member into a local, drops every other member, and checks for its absence only
 * once the object is closed. Writing emits that one member. A Moshi-supplied boolean adapter does
 * the value conversion both ways.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardResponse.Card.Push
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayQueryCardResponse_Card_PushJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Push>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  override fun fromJson(reader: JsonReader): Push {
    var enabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JSON null is rejected rather than stored, so enabled is non-null whenever it has been
          // assigned.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next member,
          // however deeply that value is nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Missing "enabled" throws here. An empty object {} therefore fails instead of defaulting to
    // false.
    return Push(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Push?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)

    writer.endObject()
  }

  /**
   * The 56 matches the final length: 21 + 34 + 1 characters.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("TabaPayQueryCardResponse.Card.Push").append(')')
  }
}
