/*
 * Reads and writes VerifyNewPhoneCodeResponse as a JSON object with one email key. fromJson skips
 * every other key and requires email to be present and non-null, while toJson writes only that
 * key.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

/** GENERATED */
class VerifyNewPhoneCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyNewPhoneCodeResponse>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): VerifyNewPhoneCodeResponse {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for email throws at once instead of being treated as absent, and a repeated
        // email key keeps the last value.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If email never appeared, as with an empty object, building fails with a missing-property
    // error.
    return VerifyNewPhoneCodeResponse(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyNewPhoneCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  /**
   * 48 is the exact length: 21 prefix characters, 26 for the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VerifyNewPhoneCodeResponse").append(')')
    }
}
