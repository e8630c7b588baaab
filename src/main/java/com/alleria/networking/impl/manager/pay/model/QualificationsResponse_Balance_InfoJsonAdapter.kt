/*
 * Converts the Info block, which holds four optional strings, to and from JSON. One nullable
 * String adapter serves all four fields, so any of them may be null or absent without error, and
 * the object is built once endObject returns. toJson writes all four keys in a fixed order and
 * passes null values to the same adapter.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Balance.Info
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QualificationsResponse_Balance_InfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Info>() {
  /**
   * Indices 0 to 3 follow this list and match the when branches below. Any other key gives -1 and
   * is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("next_pay_day", "prev_pay_day",
      "prev_payroll_deadline", "next_payroll_deadline")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nextPayDay")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("QualificationsResponse.Balance.Info").append(')')
  }

  override fun fromJson(reader: JsonReader): Info {
    var nextPayDay: String? = null
    var prevPayDay: String? = null
    var prevPayrollDeadline: String? = null
    var nextPayrollDeadline: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There are no null checks in these branches. If a key repeats, the later value overwrites
        // the earlier one.
        0 -> nextPayDay = stringAdapter.fromJson(reader)
        1 -> prevPayDay = stringAdapter.fromJson(reader)
        2 -> prevPayrollDeadline = stringAdapter.fromJson(reader)
        3 -> nextPayrollDeadline = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"next_pay_day":"x"} yields an Info whose nextPayDay is "x" and whose other
    // three properties are null.
    return Info(
        nextPayDay = nextPayDay,
        prevPayDay = prevPayDay,
        prevPayrollDeadline = prevPayrollDeadline,
        nextPayrollDeadline = nextPayrollDeadline
    )
  }

  /**
   * A null Info throws here rather than writing JSON null, even though each of its properties may
   * be null.
   */
  override fun toJson(writer: JsonWriter, value: Info?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_pay_day")
    stringAdapter.toJson(writer, value.nextPayDay)
    writer.name("prev_pay_day")
    stringAdapter.toJson(writer, value.prevPayDay)
    writer.name("prev_payroll_deadline")
    stringAdapter.toJson(writer, value.prevPayrollDeadline)
    writer.name("next_payroll_deadline")
    stringAdapter.toJson(writer, value.nextPayrollDeadline)
    writer.endObject()
  }
}
