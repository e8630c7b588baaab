/*
 * Reads and writes GetLogInCodeRequest as a JSON object whose phone key maps to the phoneNumber
 * property. fromJson collects the phone string, skips unknown names and fails if the value is null
 * or absent. toJson writes the phone key in every case.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

internal class GetLogInCodeRequestJsonAdapter(
  moshi: Moshi,
): JsonAdapter<GetLogInCodeRequest>() {

  private val options: JsonReaderOptions = JsonReaderOptions.of("phone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "phoneNumber"
  )

  override fun fromJson(reader: JsonReader): GetLogInCodeRequest {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Error messages pair the property name phoneNumber with the JSON name phone; for
          // example, {"phone":null} is rejected here.
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone", reader)
	}
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with a null phoneNumber only when no phone key was seen, so {"other":1} throws a
    // missing-property error.
    return GetLogInCodeRequest(
        phoneNumber =
            phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetLogInCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetLogInCodeRequest").append(')') }
}
