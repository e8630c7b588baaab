/*
 * Converts EbtCardUpdatedBalanceRequest to and from JSON, mapping amountInCents to the key amount
 * and timeUpdated to time_updated. Both child adapters come from Moshi at construction. fromJson
 * scans the object, stores each known value in a nullable local, and builds the request only if
 * both values were present. toJson writes the two keys in a fixed order.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EbtCardUpdatedBalanceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<EbtCardUpdatedBalanceRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "amount", 
      "time_updated"
  )

  private val amountInCentsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amountInCents")

  /**
   * time_updated is read and written as a plain String here, so this adapter does no date parsing
   * or format check.
   */
  private val timeUpdatedAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "timeUpdated")

  override fun fromJson(reader: JsonReader): EbtCardUpdatedBalanceRequest {
    var amountInCents: Int? = null
    var timeUpdated: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amountInCents = amountInCentsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("amountInCents", "amount", reader)
        }
        1 -> {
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
    // A missing key throws only after endObject, so the reader has already consumed the full
    // object when the error is raised.
    return EbtCardUpdatedBalanceRequest(
        amountInCents = amountInCents ?: throw Util.missingProperty("amountInCents", "amount",
            reader),
        timeUpdated = timeUpdated ?: throw Util.missingProperty("timeUpdated", "time_updated",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EbtCardUpdatedBalanceRequest?) {
    // toJson either throws here or writes a complete object; a nullable field that uses this
    // adapter needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountInCentsAdapter.toJson(writer, value_.amountInCents)
    writer.name("time_updated")
    timeUpdatedAdapter.toJson(writer, value_.timeUpdated)
    writer.endObject()
  }

  override fun toString(): String = 
      "GeneratedJsonAdapter(" + "EbtCardUpdatedBalanceRequest" + ")"
}
