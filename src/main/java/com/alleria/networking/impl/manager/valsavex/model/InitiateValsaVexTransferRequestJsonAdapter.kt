/*
 * fromJson collects correlation_id as a String and amount as an Int in whatever order they arrive,
 * skips other keys, and builds the request once the object is closed. toJson always writes
 * correlation_id before amount. Each adapter field is looked up from Moshi once, at construction,
 * and shared by every call.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Serialises InitiateValsaVexTransferRequest as {"correlation_id": ..., "amount": ...}; both keys
 * are required when reading.
 */
internal class InitiateValsaVexTransferRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitiateValsaVexTransferRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("correlation_id", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "correlationId")

  /**
   * The amount value goes through Moshi's Int adapter, so a JSON number that is not an exact Int
   * fails rather than being rounded.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amountInCents")

  public override fun fromJson(reader: JsonReader): InitiateValsaVexTransferRequest {
    var correlationId: String? = null
    var amountInCents: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once through unexpectedNull; an absent key is caught later by
        // missingProperty.
        0 -> correlationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correlationId", "correlation_id", reader)

        1 -> amountInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountInCents",
            "amount", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"amount": 500} alone reaches this point with correlationId still null, so
    // missingProperty is thrown for correlation_id.
    return InitiateValsaVexTransferRequest(
        correlationId = correlationId ?: throw Util.missingProperty("correlationId",
            "correlation_id", reader),
        amountInCents = amountInCents ?: throw Util.missingProperty("amountInCents", "amount",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InitiateValsaVexTransferRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("correlation_id")
    stringAdapter.toJson(writer, value.correlationId)
    writer.name("amount")
    intAdapter.toJson(writer, value.amountInCents)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("InitiateValsaVexTransferRequest").append(')')
    }
}
