/*
 * Reads and writes AccountRequest with Moshi. Only "id" is required; name, type, subtype, mask and
 * verification_status may be absent or null. Unknown keys are skipped and a repeated key keeps its
 * last value. toJson always writes all six keys in a fixed order, with nulls emitted or dropped by
 * the writer's own setting.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaidConnectionRequest_PlaidOnSuccessMetadataRequest_AccountRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "subtype",
      "mask", "verification_status")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Both this and idAdapter ask Moshi for a String adapter; the difference lies only in how
   * callers treat null. This one is shared by all five optional fields, and "id" gets its non-null
   * check from the explicit throw after reading.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): AccountRequest {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var subtype: String? = null
    var mask: String? = null
    var verificationStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null id fails here with unexpectedNull; a missing id fails after the loop with
        // missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> subtype = nullableStringAdapter.fromJson(reader)
        4 -> mask = nullableStringAdapter.fromJson(reader)
        5 -> verificationStatus = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Optional fields left untouched by the loop stay null.
    return AccountRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        type = type,
        subtype = subtype,
        mask = mask,
        verificationStatus = verificationStatus
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("subtype")
    nullableStringAdapter.toJson(writer, value.subtype)
    writer.name("mask")
    nullableStringAdapter.toJson(writer, value.mask)
    writer.name("verification_status")
    nullableStringAdapter.toJson(writer, value.verificationStatus)
    writer.endObject()
  }

  /**
   * 89 is 21 characters of prefix, 67 of the dotted type name and one for ')'.
   */
  override fun toString(): String = buildString(89) {
      append("GeneratedJsonAdapter(").append("PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest")
      append(')') }
}
