/*
 * Maps a six-key JSON object onto ValsaVexTransferResponse: id, correlation_id, payment_ref,
 * status and state are strings, and amount is an Int stored as amountInCents. fromJson gathers
 * each value in any order, skips keys it does not know, and constructs the response only after
 * endObject. toJson writes the keys in the fixed order id, amount, correlation_id, payment_ref,
 * status, state. Two adapters fetched from Moshi at construction serve every field.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ValsaVexTransferResponse; all six fields are required and none may be JSON null,
 * or fromJson throws.
 */
public class ValsaVexTransferResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValsaVexTransferResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount",
      "correlation_id", "payment_ref", "status", "state")

  /**
   * Shared by all five string fields; the id label passed to Moshi does not tie it to the id field
   * alone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amountInCents")

  public override fun fromJson(reader: JsonReader): ValsaVexTransferResponse {
    var id: String? = null
    var amountInCents: Int? = null
    var correlationId: String? = null
    var paymentRef: String? = null
    var status: String? = null
    var state: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Each index matches the position of its key in options, from 0 for id to 5 for state; a key
      // seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> amountInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountInCents",
            "amount", reader)

        2 -> correlationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correlationId", "correlation_id", reader)

        3 -> paymentRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentRef",
            "payment_ref", reader)

        4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)

        5 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when several keys are missing, the exception names the
    // first of them, for example id before state.
    return ValsaVexTransferResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        amountInCents = amountInCents ?: throw Util.missingProperty("amountInCents", "amount",
            reader),
        correlationId = correlationId ?: throw Util.missingProperty("correlationId",
            "correlation_id", reader),
        paymentRef = paymentRef ?: throw Util.missingProperty("paymentRef", "payment_ref",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  /**
   * Throws for a null value instead of writing JSON null; wrapping this adapter with nullSafe
   * handles null before this method is reached.
   */
  public override fun toJson(writer: JsonWriter, value: ValsaVexTransferResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("amount")
    intAdapter.toJson(writer, value.amountInCents)
    writer.name("correlation_id")
    stringAdapter.toJson(writer, value.correlationId)
    writer.name("payment_ref")
    stringAdapter.toJson(writer, value.paymentRef)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ValsaVexTransferResponse").append(')')
    }
}
