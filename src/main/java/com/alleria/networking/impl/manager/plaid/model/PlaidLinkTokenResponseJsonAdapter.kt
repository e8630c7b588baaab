/*
 * Reads and writes PlaidLinkTokenResponse as a JSON object keyed request_id and link_token.
 * fromJson accepts the two keys in any order, skips unknown ones, and throws when either is null
 * or absent. toJson always writes both keys in the same order through one shared String adapter.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PlaidLinkTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaidLinkTokenResponse>() {
  /**
   * selectName returns 0 for request_id and 1 for link_token, and the branches below rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_id", "link_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): PlaidLinkTokenResponse {
    var requestId: String? = null
    var linkToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value, because each match assigns again.
      when (reader.selectName(options)) {
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "requestId", "request_id", reader)
        1 -> linkToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "linkToken", "link_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither property has a default, so no mask or reflective constructor is needed, and a
    // missing key throws only after the whole object has been consumed.
    return PlaidLinkTokenResponse(requestId = requestId ?: throw Util.missingProperty(
        "requestId", "request_id", reader),
        linkToken = linkToken ?: throw Util.missingProperty(
            "linkToken", "link_token", reader))
  }

  public override fun toJson(writer: JsonWriter,
      value_: PlaidLinkTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("link_token")
    stringAdapter.toJson(writer, value_.linkToken)
    writer.endObject()
  }

  /**
   * 44 is exactly the length of GeneratedJsonAdapter(PlaidLinkTokenResponse).
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PlaidLinkTokenResponse").append(')')
    }
}
