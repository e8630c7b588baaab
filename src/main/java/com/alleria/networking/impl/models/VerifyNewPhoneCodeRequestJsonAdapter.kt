/*
 * Converts VerifyNewPhoneCodeRequest to and from a JSON object with keys old_phone_number,
 * new_phone_number and sms_code. fromJson collects keys in any order into nullable locals and
 * builds the object only when all three are present and non-null; toJson writes the three keys in
 * a fixed order.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

/** GENERATED */
class VerifyNewPhoneCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyNewPhoneCodeRequest>() {
  /**
   * The index order here fixes what selectName returns: 0 is old_phone_number, 1 new_phone_number
   * and 2 sms_code, so any reordering must match the when branches.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of(
      "old_phone_number",
      "new_phone_number",
      "sms_code")

  /**
   * One String adapter with no qualifier annotations serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oldPhoneNumber")

  override fun fromJson(reader: JsonReader): VerifyNewPhoneCodeRequest {
    var oldPhoneNumber: String? = null
    var newPhoneNumber: String? = null
    var smsCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, and a repeated key overwrites the earlier value.
        0 -> oldPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "oldPhoneNumber", "old_phone_number", reader)
        1 -> newPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "newPhoneNumber", "new_phone_number", reader)
        2 -> smsCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsCode",
            "sms_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is still null here and throws a missing-property error, so an empty object {}
    // fails on old_phone_number first.
    return VerifyNewPhoneCodeRequest(
        oldPhoneNumber = oldPhoneNumber ?: throw Util.missingProperty("oldPhoneNumber",
            "old_phone_number", reader),
        newPhoneNumber = newPhoneNumber ?: throw Util.missingProperty("newPhoneNumber",
            "new_phone_number", reader),
        smsCode = smsCode ?: throw Util.missingProperty("smsCode", "sms_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyNewPhoneCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("old_phone_number")
    stringAdapter.toJson(writer, value_.oldPhoneNumber)
    writer.name("new_phone_number")
    stringAdapter.toJson(writer, value_.newPhoneNumber)
    writer.name("sms_code")
    stringAdapter.toJson(writer, value_.smsCode)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21 characters for the prefix, 25 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("VerifyNewPhoneCodeRequest").append(')')
    }
}
