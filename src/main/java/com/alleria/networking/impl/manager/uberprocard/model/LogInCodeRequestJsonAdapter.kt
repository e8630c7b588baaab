/*
 * Turns LogInCodeRequest to and from a JSON object whose only required member is a string,
 * "phone_number". Reading loops over members, keeps that one, skips the rest, and checks that it
 * was present after the closing brace. Writing emits just that member.
 */
package com.alleria.networking.impl.manager.uberprocard.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogInCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogInCodeRequest>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("phone_number")

  /**
   * This adapter converts the single string both ways.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun fromJson(reader: JsonReader): LogInCodeRequest {
    var phoneNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null phone number in the JSON throws immediately, naming both phoneNumber and
          // phone_number.
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phone_number", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members such as {"extra":[1,2]} are skipped whole, so extra fields from a
          // server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An object lacking "phone_number" ends up here with phoneNumber still null, and that throws.
    return LogInCodeRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LogInCodeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)

    writer.endObject()
  }

  /**
   * The 38 is the exact output length: 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LogInCodeRequest").append(')')
  }
}
