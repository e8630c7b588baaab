/*
 * Reads and writes ValidateLogInCodeRequest as a JSON object with two required string keys, phone
 * and code. fromJson matches each name against options, stores the value and skips unknown names.
 * It then builds the request, throwing if either key was null or never seen. toJson always writes
 * phone first, then code.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

internal class ValidateLogInCodeRequestJsonAdapter(
  moshi: Moshi,
): JsonAdapter<ValidateLogInCodeRequest>() {

  private val options: JsonReaderOptions = JsonReaderOptions.of("phone", "code")

  /**
   * One String adapter serves both fields, since each is a required string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "phoneNumber"
  )

  override fun fromJson(reader: JsonReader): ValidateLogInCodeRequest {
    var phoneNumber: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is phone and 1 is code; for example, {"code":"123","phone":"555"} fills both
      // fields despite the reversed order.
      when (reader.selectName(options)) {
        0 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone", reader)
	}
        1 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
	}
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, the error names phoneNumber, because it is checked first.
    return ValidateLogInCodeRequest(
        phoneNumber =
            phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone", reader),
        code =
            code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateLogInCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ValidateLogInCodeRequest").append(')') }
}
