/*
 * Moshi adapter for TabaPayGetRsaKeyResponse. fromJson expects an object whose "rsa_key" member is
 * parsed by the nested RsaKey adapter. toJson writes that one member back under the same JSON
 * name.
 */
package com.alleria.networking.impl.manager.tabapay.model

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayGetRsaKeyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TabaPayGetRsaKeyResponse>() {
  /**
   * Only one name is matched, so every other key takes the -1 branch and is skipped.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("rsa_key")

  private val rsaKeyAdapter: JsonAdapter<TabaPayGetRsaKeyResponse.RsaKey> =
      moshi.adapter(TabaPayGetRsaKeyResponse.RsaKey::class.java, emptySet(), "rsaKey")

  override fun fromJson(reader: JsonReader): TabaPayGetRsaKeyResponse {
    var rsaKey: TabaPayGetRsaKeyResponse.RsaKey? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The error names both the Kotlin property rsaKey and the JSON key rsa_key.
        0 -> rsaKey = rsaKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rsaKey", "rsa_key",
            reader)
      }
    }
    reader.endObject()
    // If "rsa_key" is absent when the object ends, this throws instead of returning a response
    // without a key.
    return TabaPayGetRsaKeyResponse(
        rsaKey = rsaKey ?: throw Util.missingProperty("rsaKey", "rsa_key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TabaPayGetRsaKeyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rsa_key")
    rsaKeyAdapter.toJson(writer, value_.rsaKey)
    writer.endObject()
  }

  /**
   * 46 is the length of the literal passed with it.
   */
  override fun toString(): String = GeneratedAdapterNamer.sizedString(46,
      "GeneratedJsonAdapter(TabaPayGetRsaKeyResponse)")
}
