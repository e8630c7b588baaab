/*
 * Converts ValsaVexSessionTokenResponse to and from JSON using the keys token and expiration_date.
 * The String adapter and a ZonedDateTime adapter are resolved from Moshi once, at construction.
 * fromJson reads the keys in any order, skips unknown ones, and builds the response only when both
 * are present. toJson writes token, then expiration_date.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class ValsaVexSessionTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValsaVexSessionTokenResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "token", 
      "expiration_date"
  )

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Requires a ZonedDateTime adapter registered on the Moshi instance; that adapter's format rules
   * decide which expiration_date strings parse.
   */
  private val expirationDateAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "expirationDate")

  override fun fromJson(reader: JsonReader): ValsaVexSessionTokenResponse {
    var token: String? = null
    var expirationDate: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        1 -> {
          // A null expiration_date throws immediately rather than waiting for the missing-property
          // check below.
          expirationDate = expirationDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("expirationDate", "expiration_date", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields must be present; for example, a body with only token throws for expirationDate.
    return ValsaVexSessionTokenResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expiration_date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValsaVexSessionTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.name("expiration_date")
    expirationDateAdapter.toJson(writer, value_.expirationDate)
    writer.endObject()
  }

  override fun toString(): String = 
      "GeneratedJsonAdapter(" + "ValsaVexSessionTokenResponse" + ")"
}
