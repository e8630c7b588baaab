/*
 * Converts TabaPayGetAccountResponse to and from JSON for Moshi. fromJson walks one object, hands
 * the "card" value to the nested Card adapter, and fails if that value is absent or null. toJson
 * writes that single field back.
 */
package com.alleria.networking.impl.manager.tabapay.model

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayGetAccountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TabaPayGetAccountResponse>() {
  /**
   * Index 0 of these names is the 0 branch in fromJson, so adding a name means adding a branch at
   * the same position.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("card")

  private val cardAdapter: JsonAdapter<TabaPayGetAccountResponse.Card> =
      moshi.adapter(TabaPayGetAccountResponse.Card::class.java, emptySet(), "card")

  override fun fromJson(reader: JsonReader): TabaPayGetAccountResponse {
    var card: TabaPayGetAccountResponse.Card? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than "card" are skipped together with their values, so extra fields in the
          // response do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // If "card" appears twice, the later value overwrites the earlier one.
        0 -> card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card", "card",
            reader)
      }
    }
    reader.endObject()
    return TabaPayGetAccountResponse(
        card = card ?: throw Util.missingProperty("card", "card", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TabaPayGetAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card")
    cardAdapter.toJson(writer, value_.card)
    writer.endObject()
  }

  override fun toString(): String = GeneratedAdapterNamer.sizedString(47,
      "GeneratedJsonAdapter(TabaPayGetAccountResponse)")
}
