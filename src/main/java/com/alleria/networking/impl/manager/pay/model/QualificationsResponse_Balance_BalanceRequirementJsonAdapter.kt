/*
 * Decodes and encodes one balance requirement, whose five fields are all required and non-null.
 * The four string fields share one String adapter, and the verified flag uses a Boolean adapter;
 * both come from Moshi at construction. fromJson accepts keys in any order and rejects an explicit
 * null at once with unexpectedNull. After endObject it reports the first absent field, in
 * constructor order, with missingProperty.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Balance.BalanceRequirement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class QualificationsResponse_Balance_BalanceRequirementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceRequirement>() {
  /**
   * selectName returns an index into this list: detailed_message 0, message 1, name 2, value 3,
   * verified 4. The when branches in fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detailed_message", "message",
      "name", "value", "verified")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "detailedMessage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "verified")

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("QualificationsResponse.Balance.BalanceRequirement")
      append(')')
  }

  override fun fromJson(reader: JsonReader): BalanceRequirement {
    var detailedMessage: String? = null
    var message: String? = null
    var name: String? = null
    var value: String? = null
    var verified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          detailedMessage = stringAdapter.fromJson(reader)
          if (detailedMessage == null) {
            throw unexpectedNull("detailedMessage", "detailed_message", reader)
          }
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw unexpectedNull("message", "message", reader)
          }
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        3 -> {
          value = stringAdapter.fromJson(reader)
          if (value == null) {
            // The error names the property value__ and the JSON key value. Both strings end up in
            // the exception message.
            throw unexpectedNull("value__", "value", reader)
          }
        }
        4 -> {
          verified = booleanAdapter.fromJson(reader)
          if (verified == null) {
            // false is a valid value here. Only a JSON null for "verified" takes this branch.
            throw unexpectedNull("verified", "verified", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order. For example, {"name":"x","message":"m"} fails with
    // missingProperty for detailedMessage before value or verified are checked.
    return BalanceRequirement(
        detailedMessage = detailedMessage ?: throw missingProperty("detailedMessage",
            "detailed_message", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        value = value ?: throw missingProperty("value__", "value", reader),
        verified = verified ?: throw missingProperty("verified", "verified", reader)
    )
  }

  /**
   * A null argument throws instead of writing JSON null. Otherwise all five keys are written in
   * the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value: BalanceRequirement?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detailed_message")
    stringAdapter.toJson(writer, value.detailedMessage)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("verified")
    booleanAdapter.toJson(writer, value.verified)
    writer.endObject()
  }
}
