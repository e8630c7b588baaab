/*
 * Converts between a JSON object with one boolean member, "enabled", and a Pull value, in both
 * directions. fromJson gathers the member into a nullable local and builds Pull only after the
 * closing brace. That order is what lets it detect a missing member. toJson writes the same single
 * member back through booleanAdapter.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardResponse.Card.Pull
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayQueryCardResponse_Card_PullJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pull>() {
  /**
   * selectName returns 0 for "enabled" and -1 for any other member name.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  override fun fromJson(reader: JsonReader): Pull {
    var enabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws a JsonDataException here. If "enabled" appears twice, the
          // later value overwrites the earlier one.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Runs only after endObject. For example, {"foo":1} skips foo and then throws here because
    // "enabled" never arrived.
    return Pull(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Pull?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)

    writer.endObject()
  }

  /**
   * The capacity 56 is the exact result length: 21 characters of prefix, 34 of type name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("TabaPayQueryCardResponse.Card.Pull").append(')')
  }
}
