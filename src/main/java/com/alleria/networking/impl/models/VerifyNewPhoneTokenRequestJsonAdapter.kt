/*
 * Converts VerifyNewPhoneTokenRequest to and from a JSON object with keys old_phone_number,
 * new_phone_number and token. fromJson gathers values in any key order, skips unknown keys, and
 * builds the object only once all three are non-null; toJson always emits the three keys in the
 * same fixed order.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

/** GENERATED */
class VerifyNewPhoneTokenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyNewPhoneTokenRequest>() {
  /**
   * selectName returns the position in this list, so 0, 1 and 2 must line up with the when
   * branches below; keys outside the list give -1.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of(
      "old_phone_number",
      "new_phone_number",
      "token")

  /**
   * The same String adapter reads and writes all three fields, since none carries a qualifier
   * annotation.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oldPhoneNumber")

  override fun fromJson(reader: JsonReader): VerifyNewPhoneTokenRequest {
    var oldPhoneNumber: String? = null
    var newPhoneNumber: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> oldPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "oldPhoneNumber", "old_phone_number", reader)
        1 -> newPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "newPhoneNumber", "new_phone_number", reader)
        // A null token throws immediately, and if token appears twice, the second value replaces
        // the first.
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared is still null and throws a missing-property error; fields are
    // checked in order, so an object lacking everything reports old_phone_number.
    return VerifyNewPhoneTokenRequest(
        oldPhoneNumber = oldPhoneNumber ?: throw Util.missingProperty("oldPhoneNumber",
            "old_phone_number", reader),
        newPhoneNumber = newPhoneNumber ?: throw Util.missingProperty("newPhoneNumber",
            "new_phone_number", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyNewPhoneTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("old_phone_number")
    stringAdapter.toJson(writer, value_.oldPhoneNumber)
    writer.name("new_phone_number")
    stringAdapter.toJson(writer, value_.newPhoneNumber)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * 48 is the exact length: 21 characters for the prefix, 26 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VerifyNewPhoneTokenRequest").append(')')
    }
}
