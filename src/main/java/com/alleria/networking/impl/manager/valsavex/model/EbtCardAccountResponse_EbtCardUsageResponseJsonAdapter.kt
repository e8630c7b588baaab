/*
 * Converts a monthly EBT card usage record between JSON and its Kotlin object: a month string plus
 * three usage-detail objects under the keys card, transfers and balance_checks. All three detail
 * keys share one adapter for the detail type, obtained from Moshi at construction, so that type's
 * own adapter parses their inner shape. fromJson fills nullable locals while scanning the object
 * and checks them only after endObject. toJson writes the four keys in a fixed order.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EbtCardAccountResponse_EbtCardUsageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EbtCardAccountResponse.EbtCardUsageResponse>() {

  /**
   * Order matters: the index selectName returns picks the when branch, so card is 1 and
   * balance_checks is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "month", 
      "card", 
      "transfers", 
      "balance_checks"
  )

  private val monthAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "month")

  /**
   * Reused for card, transfers and balance_checks; all three values have the same type, so a
   * single lookup serves them.
   */
  private val cardUsageAdapter: JsonAdapter<EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse>
      = moshi.adapter(EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse::class.java,
      emptySet(), "cardUsage")

  override fun fromJson(reader: JsonReader): EbtCardAccountResponse.EbtCardUsageResponse {
    var month: String? = null
    var cardUsage: EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse? = null
    var transfersUsage: EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse? =
        null
    var balanceChecksUsage: EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse?
        = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          month = monthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
              reader)
        }
        1 -> {
          cardUsage = cardUsageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardUsage",
              "card", reader)
        }
        2 -> {
          transfersUsage = cardUsageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("transfersUsage", "transfers", reader)
        }
        3 -> {
          balanceChecksUsage = cardUsageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("balanceChecksUsage", "balance_checks", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required: if any of the four keys is absent, this throws a missing-property
    // error naming the Kotlin property and the JSON key. For example, an object without
    // balance_checks fails here even if the other three keys parsed.
    return EbtCardAccountResponse.EbtCardUsageResponse(
        month = month ?: throw Util.missingProperty("month", "month", reader),
        cardUsage = cardUsage ?: throw Util.missingProperty("cardUsage", "card", reader),
        transfersUsage = transfersUsage ?: throw Util.missingProperty("transfersUsage", "transfers",
            reader),
        balanceChecksUsage = balanceChecksUsage ?: throw Util.missingProperty("balanceChecksUsage",
            "balance_checks", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: EbtCardAccountResponse.EbtCardUsageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("month")
    monthAdapter.toJson(writer, value_.month)
    writer.name("card")
    cardUsageAdapter.toJson(writer, value_.cardUsage)
    writer.name("transfers")
    cardUsageAdapter.toJson(writer, value_.transfersUsage)
    writer.name("balance_checks")
    cardUsageAdapter.toJson(writer, value_.balanceChecksUsage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "EbtCardAccountResponse.EbtCardUsageResponse" + ")"
}
