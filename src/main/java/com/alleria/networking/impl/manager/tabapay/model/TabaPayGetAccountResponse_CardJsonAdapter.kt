/*
 * Reads and writes the card object of the account response. fromJson collects three string fields,
 * in any order, into nullable locals. It builds Card only after the object closes and throws if
 * any field was absent. toJson emits the fields in a fixed order.
 */
package com.alleria.networking.impl.manager.tabapay.model

import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayGetAccountResponse_CardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TabaPayGetAccountResponse.Card>() {
  /**
   * The positions 0, 1 and 2 here must match the when branches below; for example, "last4" selects
   * 1 and fills last4.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("expirationDate", "last4",
      "network")

  /**
   * One String adapter is shared by all three fields, since they have the same type and no
   * qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "expirationDate")

  override fun fromJson(reader: JsonReader): TabaPayGetAccountResponse.Card {
    var expirationDate: String? = null
    var last4: String? = null
    var network: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws at once rather than counting as missing.
        0 -> expirationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDate",
            "expirationDate", reader)
        1 -> last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4", "last4", reader)
        2 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network", "network",
            reader)
      }
    }
    reader.endObject()
    // Required fields are checked in order, so if both last4 and network are absent, the error
    // names last4.
    return TabaPayGetAccountResponse.Card(
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expirationDate", reader),
        last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader),
        network = network ?: throw Util.missingProperty("network", "network", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TabaPayGetAccountResponse.Card?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expirationDate")
    stringAdapter.toJson(writer, value_.expirationDate)
    writer.name("last4")
    stringAdapter.toJson(writer, value_.last4)
    writer.name("network")
    stringAdapter.toJson(writer, value_.network)
    writer.endObject()
  }

  /**
   * 52 equals the length of the string literal passed with it.
   */
  override fun toString(): String = GeneratedAdapterNamer.sizedString(52,
      "GeneratedJsonAdapter(TabaPayGetAccountResponse.Card)")
}
