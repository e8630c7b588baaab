/*
 * Converts UpdateEmailRequest to and from a JSON object with one required email field. fromJson
 * walks the object's names, reads the email value through a String adapter and skips every other
 * name. It builds the request only after the object is closed. toJson writes that single key back.
 */
package com.alleria.networking.impl.manager.useremail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

internal class UpdateEmailRequestJsonAdapter(
  moshi: Moshi,
): JsonAdapter<UpdateEmailRequest>() {

  private val options: JsonReaderOptions = JsonReaderOptions.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "email"
  )

  override fun fromJson(reader: JsonReader): UpdateEmailRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for email and -1 for any other name; if email repeats, the last value
      // wins.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null such as {"email":null} fails here as an unexpected null.
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
	      "email", "email", reader
	  )
	}
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no email key at all, such as {}, fails here after the whole object was read.
    return UpdateEmailRequest(
        email =
            email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpdateEmailRequest").append(')') }
}
