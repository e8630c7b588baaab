/*
 * Reads and writes ManualPaybackRequest as a JSON object with user_id and transaction_id. fromJson
 * holds each value in a nullable local while scanning keys, then throws if either key never
 * appeared. toJson writes both keys in a fixed order.
 */
package com.alleria.networking.impl.manager.pay.model

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ManualPaybackRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ManualPaybackRequest>() {
  /**
   * Index 0 is user_id and index 1 is transaction_id, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "transaction_id")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun fromJson(reader: JsonReader): ManualPaybackRequest {
    var userId: String? = null
    var transactionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, and separately from a missing key, which fails at
        // construction below.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userId", "user_id", reader)
        1 -> transactionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionId", "transaction_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"user_id":"a"} throws a missingProperty error for transactionId.
    return ManualPaybackRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        transactionId = transactionId ?: throw
            Util.missingProperty("transactionId", "transaction_id", reader),
    )
  }

  /**
   * Both fields are non-null, so both keys are always written.
   */
  override fun toJson(writer: JsonWriter, value_: ManualPaybackRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.endObject()
  }

  public override fun toString(): String =
      GeneratedAdapterNamer.build(42, "GeneratedJsonAdapter(ManualPaybackRequest)")
}
