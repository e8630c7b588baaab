/*
 * Converts a usage-and-allocation pair of integers between JSON and its Kotlin object. One Int
 * adapter from Moshi reads and writes both usage and allocation. fromJson accepts the keys in any
 * order, ignores unknown ones and requires both before building the object. toJson emits usage,
 * then allocation.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EbtCardAccountResponse_EbtCardUsageResponse_EbtCardUsageDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "usage", 
      "allocation"
  )

  /**
   * Named after usage but also used for allocation, since both are Int.
   */
  private val usageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "usage")

  override fun fromJson(reader: JsonReader): EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse {
    var usage: Int? = null
    var allocation: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null or a non-integer value such as 3.5 throws; a second usage key
          // replaces the first.
          usage = usageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usage", "usage",
              reader)
        }
        1 -> {
          allocation = usageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allocation",
              "allocation", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed; for example, {"usage": 4} fails here
    // because allocation never arrived.
    return EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse(
        usage = usage ?: throw Util.missingProperty("usage", "usage", reader),
        allocation = allocation ?: throw Util.missingProperty("allocation", "allocation", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("usage")
    usageAdapter.toJson(writer, value_.usage)
    writer.name("allocation")
    usageAdapter.toJson(writer, value_.allocation)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(" +
      "EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse" + ")"
}
