/*
 * Converts QualificationsResponse to and from JSON by walking the top-level object and passing
 * each of its two keys to a delegate adapter taken from the Moshi instance at construction.
 * fromJson reads keys in any order into local variables and builds the response only after
 * endObject. An explicit null fails at once with unexpectedNull, and a key that never appears
 * fails with missingProperty. Unknown keys are skipped, so extra server fields do not break
 * parsing. toJson always writes balance first and setup second.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Balance
import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Setup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class QualificationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QualificationsResponse>() {
  /**
   * The index order here must match the when branches in fromJson: "balance" is 0 and "setup" is
   * 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance",
      "setup")

  private val balanceAdapter: JsonAdapter<Balance> = moshi.adapter(Balance::class.java,
      emptySet(), "balance")

  private val setupAdapter: JsonAdapter<Setup> = moshi.adapter(Setup::class.java, emptySet(),
      "setup")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("QualificationsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): QualificationsResponse {
    var balance: Balance? = null
    var setup: Setup? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          balance = balanceAdapter.fromJson(reader)
          if (balance == null) {
            throw unexpectedNull("balance", "balance", reader)
          }
        }
        1 -> {
          setup = setupAdapter.fromJson(reader)
          if (setup == null) {
            throw unexpectedNull("setup", "setup", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed before skipValue because selectName returned -1 without consuming
          // the unmatched name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"balance":{...}} with no "setup" key passes the loop and then throws
    // missingProperty for setup.
    return QualificationsResponse(
        balance = balance ?: throw missingProperty("balance", "balance", reader),
        setup = setup ?: throw missingProperty("setup", "setup", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: QualificationsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    balanceAdapter.toJson(writer, value.balance)
    writer.name("setup")
    setupAdapter.toJson(writer, value.setup)
    writer.endObject()
  }
}
