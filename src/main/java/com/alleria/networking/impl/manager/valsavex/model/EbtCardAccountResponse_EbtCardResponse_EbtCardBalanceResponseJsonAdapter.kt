/*
 * Converts the balance part of an EBT card response between JSON and its Kotlin object, reading
 * the keys amount, month and time_updated into amountInCents, month and timeUpdated. Construction
 * looks up one child adapter per field type from Moshi. fromJson walks the object key by key and
 * collects each value into a nullable local, building the object only after the closing brace is
 * read. toJson writes the same three keys back in a fixed order.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class EbtCardAccountResponse_EbtCardResponse_EbtCardBalanceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse>() {

  /**
   * selectName returns the index of the matching string in this list, so this order must match the
   * 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "amount", 
      "month", 
      "time_updated"
  )

  private val amountInCentsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amountInCents")

  private val monthAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "month")

  /**
   * Moshi has no built-in ZonedDateTime adapter, so the Moshi passed in must have one registered
   * or construction fails.
   */
  private val timeUpdatedAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "timeUpdated")

  override fun fromJson(reader: JsonReader): EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse {
    var amountInCents: Int? = null
    var month: String? = null
    var timeUpdated: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws at once with a message naming the property, the key and the reader
          // path. The Int adapter rejects a fractional number such as 12.5. A repeated key
          // overwrites the earlier value.
          amountInCents = amountInCentsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("amountInCents", "amount", reader)
        }
        1 -> {
          month = monthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
              reader)
        }
        2 -> {
          timeUpdated = timeUpdatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeUpdated",
              "time_updated", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse(
        amountInCents = amountInCents ?: throw Util.missingProperty("amountInCents", "amount",
            reader),
        month = month ?: throw Util.missingProperty("month", "month", reader),
        timeUpdated = timeUpdated ?: throw Util.missingProperty("timeUpdated", "time_updated",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountInCentsAdapter.toJson(writer, value_.amountInCents)
    writer.name("month")
    monthAdapter.toJson(writer, value_.month)
    writer.name("time_updated")
    timeUpdatedAdapter.toJson(writer, value_.timeUpdated)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(" + "EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse" + ")"
}
