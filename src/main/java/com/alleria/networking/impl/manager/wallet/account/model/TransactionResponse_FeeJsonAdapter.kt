/*
 * Reads and writes a fee object whose only property is a required "token" string. Unknown keys are
 * skipped.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransactionResponse_FeeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionResponse.Fee>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TransactionResponse.Fee").append(')') }

  override fun fromJson(reader: JsonReader): TransactionResponse.Fee {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for token fails here with unexpectedNull, and an absent token fails after
          // the object closes with missingProperty, so no Fee is ever built without a token.
          token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
              "token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value means extra keys, even nested objects, leave the reader
          // positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If token appears twice, the last value read is the one stored.
    return TransactionResponse.Fee(
      token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionResponse.Fee?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
