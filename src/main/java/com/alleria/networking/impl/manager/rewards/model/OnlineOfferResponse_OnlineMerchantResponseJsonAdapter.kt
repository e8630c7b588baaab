/*
 * Converts merchant objects between JSON and OnlineOfferResponse.OnlineMerchantResponse. fromJson
 * walks the object once, matches each key against options and holds each value in a local
 * variable. It builds the result only after the closing brace, so a missing name can be reported
 * then. toJson writes the six keys back in a fixed order through the same two String adapters.
 * Only name is required; every other field may be absent or null.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnlineOfferResponse_OnlineMerchantResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnlineOfferResponse.OnlineMerchantResponse>() {
  /**
   * selectName returns the position of a key in this list, so the branch numbers in fromJson
   * depend on this exact order. The JSON keys id, website and logo feed merchantId, websiteUrl and
   * logoUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "website",
      "description", "logo", "category")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "merchantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): OnlineOfferResponse.OnlineMerchantResponse {
    var merchantId: String? = null
    var name: String? = null
    var websiteUrl: String? = null
    var description: String? = null
    var logoUrl: String? = null
    var category: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, since each branch simply reassigns
      // its variable.
      when (reader.selectName(options)) {
        0 -> merchantId = nullableStringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> websiteUrl = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> logoUrl = nullableStringAdapter.fromJson(reader)
        5 -> category = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnlineOfferResponse.OnlineMerchantResponse(
        merchantId = merchantId,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        websiteUrl = websiteUrl,
        description = description,
        logoUrl = logoUrl,
        category = category
    )
  }

  /**
   * Optional fields that are null are passed to the writer as null, and JsonWriter drops them
   * along with their key unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: OnlineOfferResponse.OnlineMerchantResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.merchantId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value_.websiteUrl)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("OnlineOfferResponse.OnlineMerchantResponse")
      append(')')
  }
}
