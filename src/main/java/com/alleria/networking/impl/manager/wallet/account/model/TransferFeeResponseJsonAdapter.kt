/*
 * Converts a JSON object holding a required integer "fee" to TransferFeeResponse and back. Unknown
 * keys are skipped, and a null or missing fee fails instead of producing a value.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransferFeeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransferFeeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fee")

  private val feeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransferFeeResponse").append(')') }

  override fun fromJson(reader: JsonReader): TransferFeeResponse {
    var fee: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here with unexpectedNull. A repeated "fee" key keeps the last value.
          fee = feeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent fee is reported only once the whole object has been read, through missingProperty.
    return TransferFeeResponse(
      fee = fee ?: throw Util.missingProperty("fee", "fee", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransferFeeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fee")
    // The Int is written under "fee", the same key fromJson reads.
    feeAdapter.toJson(writer, value.fee)
    writer.endObject()
  }
}
