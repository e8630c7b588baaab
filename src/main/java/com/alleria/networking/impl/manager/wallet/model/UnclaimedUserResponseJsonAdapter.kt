/*
 * Converts UnclaimedUserResponse to and from a JSON object through Moshi's streaming reader and
 * writer. fromJson collects both keys in any order into nullable locals, skips unknown keys, then
 * builds the object. toJson writes both keys in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnclaimedUserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnclaimedUserResponse>() {
  /**
   * The index in this list is what selectName returns, so it must match the when branches 0 and 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_token", "organization_id")

  /**
   * One String adapter serves both fields; its null result for a JSON null is turned into an error
   * by the callers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet()
      , "userToken")

  override fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(UnclaimedUserResponse)") }

  override fun fromJson(reader: JsonReader): UnclaimedUserResponse {
    var userToken: String? = null
    var organizationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userToken",
            "user_token", reader)
        1 -> organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "organizationId", "organization_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so construction throws missingProperty
    // rather than unexpectedNull.
    return UnclaimedUserResponse(
        userToken = userToken ?: throw Util.missingProperty("userToken", "user_token", reader),
        organizationId = organizationId ?: throw Util.missingProperty("organizationId",
            "organization_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnclaimedUserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_token")
    stringAdapter.toJson(writer, value_.userToken)
    writer.name("organization_id")
    stringAdapter.toJson(writer, value_.organizationId)
    writer.endObject()
  }
}
