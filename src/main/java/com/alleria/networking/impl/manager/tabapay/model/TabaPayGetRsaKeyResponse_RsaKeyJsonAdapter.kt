/*
 * Converts the RsaKey object between JSON and Kotlin. fromJson reads "key" and "keyID" as strings
 * in any order, and both are required. toJson writes key, then keyID.
 */
package com.alleria.networking.impl.manager.tabapay.model

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayGetRsaKeyResponse_RsaKeyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TabaPayGetRsaKeyResponse.RsaKey>() {
  /**
   * "key" is index 0 and "keyID" is index 1, matching the branches in fromJson.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("key", "keyID")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "key")

  override fun fromJson(reader: JsonReader): TabaPayGetRsaKeyResponse.RsaKey {
    // These locals stay null until their key appears, and a key seen twice keeps its last value.
    var key: String? = null
    var keyID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here, which is separate from the missingProperty error raised
        // when the key never appears.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> keyID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyID", "keyID", reader)
      }
    }
    reader.endObject()
    // key is checked before keyID, so if both are absent the error names key.
    return TabaPayGetRsaKeyResponse.RsaKey(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        keyID = keyID ?: throw Util.missingProperty("keyID", "keyID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TabaPayGetRsaKeyResponse.RsaKey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("keyID")
    stringAdapter.toJson(writer, value_.keyID)
    writer.endObject()
  }

  /**
   * 53 matches the length of the literal.
   */
  override fun toString(): String = GeneratedAdapterNamer.sizedString(53,
      "GeneratedJsonAdapter(TabaPayGetRsaKeyResponse.RsaKey)")
}
