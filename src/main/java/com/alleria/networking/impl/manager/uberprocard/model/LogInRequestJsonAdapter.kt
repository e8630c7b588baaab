/*
 * Reads and writes LogInRequest as a JSON object with two required strings, "phone_number" and
 * "verification_code". fromJson accepts them in either order and ignores other members. Presence
 * is checked only after the object closes, with phone_number checked first. toJson always writes
 * phone_number before verification_code, using one shared string adapter.
 */
package com.alleria.networking.impl.manager.uberprocard.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogInRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogInRequest>() {
  /**
   * Index 0 maps to phoneNumber and index 1 to verificationCode in the when below.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("phone_number",
      "verification_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun fromJson(reader: JsonReader): LogInRequest {
    var phoneNumber: String? = null
    var verificationCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phone_number", reader)
        }
        1 -> {
          // A null code is rejected here. An absent code is only caught later, during
          // construction.
          verificationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationCode",
              "verification_code", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name is needed; skipping only the name would leave
          // the reader positioned on the unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // With {"verification_code":"1"}, phoneNumber is still null, so this throws for phone_number
    // before the code is checked.
    return LogInRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader),
        verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode",
            "verification_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LogInRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)

    writer.name("verification_code")
    stringAdapter.toJson(writer, value.verificationCode)

    writer.endObject()
  }

  /**
   * The 34 is exact: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LogInRequest").append(')')
  }
}
