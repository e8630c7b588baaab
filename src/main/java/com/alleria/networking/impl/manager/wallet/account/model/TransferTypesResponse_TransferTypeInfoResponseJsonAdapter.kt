/*
 * Converts one TransferTypeInfoResponse to and from a JSON object with keys limit, limit_reason
 * and speed, using an Int adapter and a String adapter taken from Moshi. Parsing stores each
 * recognized value in a nullable local and ignores unknown keys. It constructs the object only
 * once every key has been seen, so both a null value and a missing key raise an error that names
 * the field.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferTypesResponse_TransferTypeInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferTypesResponse.TransferTypeInfoResponse>() {
  /**
   * The selectName results 0, 1 and 2 follow this key order and map to limit, limit_reason and
   * speed in the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "limit_reason", "speed")

  /**
   * Using the primitive int type means a JSON null for limit comes back as null and is turned into
   * an error below, instead of being stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "limit")

  /**
   * limit_reason and speed share this String adapter because both are plain non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "limitReason")

  override fun fromJson(reader: JsonReader): TransferTypesResponse.TransferTypeInfoResponse {
    var limit: Int? = null
    var limitReason: String? = null
    var speed: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
                reader)
        }
        1 -> {
            limitReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitReason",
                "limit_reason", reader)
        }
        2 -> {
            speed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed",
                reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values are checked in constructor order, so for an object with only speed present the error
    // reports limit first.
    return TransferTypesResponse.TransferTypeInfoResponse(
        limit ?: throw Util.missingProperty("limit", "limit", reader),
        limitReason ?: throw Util.missingProperty("limitReason", "limit_reason", reader),
        speed ?: throw Util.missingProperty("speed", "speed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransferTypesResponse.TransferTypeInfoResponse?) {
    // Writing null is refused; wrap this adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are always written in the fixed order limit, limit_reason, speed, whatever order they
    // were read in.
    writer.name("limit")
        intAdapter.toJson(writer, value.limit)
    writer.name("limit_reason")
        stringAdapter.toJson(writer, value.limitReason)
    writer.name("speed")
        stringAdapter.toJson(writer, value.speed)
    writer.endObject()
  }

  /**
   * The 68 is a capacity hint only; the output is
   * GeneratedJsonAdapter(TransferTypesResponse.TransferTypeInfoResponse).
   */
  override fun toString(): String = buildString(68) {
    append("GeneratedJsonAdapter(").append("TransferTypesResponse.TransferTypeInfoResponse").append(')')
  }
}
