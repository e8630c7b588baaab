package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The adapter Moshi looks up for @JsonClass(generateAdapter = true) SubmitDirectDepositFormResponse. */
class SubmitDirectDepositFormResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitDirectDepositFormResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payroll_email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "payrollEmail")

  override fun fromJson(reader: JsonReader): SubmitDirectDepositFormResponse? {
    var payrollEmail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payrollEmail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitDirectDepositFormResponse(payrollEmail = payrollEmail)
  }

  override fun toJson(writer: JsonWriter, value_: SubmitDirectDepositFormResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payroll_email")
    nullableStringAdapter.toJson(writer, value_.payrollEmail)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SubmitDirectDepositFormResponse)"
}
