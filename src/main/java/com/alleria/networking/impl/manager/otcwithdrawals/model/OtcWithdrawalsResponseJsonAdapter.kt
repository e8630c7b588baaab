/*
 * Converts OtcWithdrawalsResponse to and from a JSON object using snake_case keys. The adapters
 * for the field types are fetched from the given Moshi instance once, in the constructor. fromJson
 * collects each field into a nullable local, then checks the required ones when the object ends.
 * toJson writes all three keys in a fixed order.
 */
package com.alleria.networking.impl.manager.otcwithdrawals.model

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.ZonedDateTime

public class OtcWithdrawalsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtcWithdrawalsResponse>() {
  /**
   * The order of these names sets the indices that selectName returns below: 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("num_withdrawals_allowed",
      "withdrawals_this_week", "reset_time")

  /**
   * One Int adapter is shared by both count fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numWithdrawalsAllowed")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "resetTime")

  override fun fromJson(reader: JsonReader): OtcWithdrawalsResponse {
    // Null here means the key has not been seen yet. Required fields are checked only after the
    // whole object is read.
    var numWithdrawalsAllowed: Int? = null
    var withdrawalsThisWeek: Int? = null
    var resetTime: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a count fails at once. If a key appears twice, the later value
        // overwrites the earlier one.
        0 -> numWithdrawalsAllowed = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numWithdrawalsAllowed",
            "num_withdrawals_allowed", reader)
        1 -> withdrawalsThisWeek = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("withdrawalsThisWeek",
            "withdrawals_this_week", reader)
        // Both a JSON null and a missing key leave resetTime null, which the model accepts.
        2 -> resetTime = zonedDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {"num_withdrawals_allowed":3} fails here because withdrawals_this_week is
    // missing. Extra unknown keys were already skipped.
    return OtcWithdrawalsResponse(
        numWithdrawalsAllowed = numWithdrawalsAllowed ?: throw
            Util.missingProperty("numWithdrawalsAllowed", "num_withdrawals_allowed",
            reader),
        withdrawalsThisWeek = withdrawalsThisWeek ?: throw
            Util.missingProperty("withdrawalsThisWeek", "withdrawals_this_week",
            reader),
        resetTime = resetTime,
    )
  }

  /**
   * A null value throws rather than writing a JSON null, as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: OtcWithdrawalsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("num_withdrawals_allowed")
    intAdapter.toJson(writer, value_.numWithdrawalsAllowed)
    writer.name("withdrawals_this_week")
    intAdapter.toJson(writer, value_.withdrawalsThisWeek)
    writer.name("reset_time")
    zonedDateTimeAdapter.toJson(writer, value_.resetTime)
    writer.endObject()
  }

  public override fun toString(): String =
      GeneratedAdapterNamer.build(44, "GeneratedJsonAdapter(OtcWithdrawalsResponse)")
}
