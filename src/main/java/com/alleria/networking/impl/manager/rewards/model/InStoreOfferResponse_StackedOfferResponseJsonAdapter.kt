/*
 * Reads and writes InStoreOfferResponse.StackedOfferResponse as a JSON object with the keys
 * mc_easy_savings, discount_percent and terms. fromJson collects each known value into a local and
 * skips unknown keys. After the object closes it calls the constructor directly, because no
 * defaulted parameter needs a mask. toJson writes the three keys in the same order.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** GeneratedJsonAdapter(InStoreOfferResponse.StackedOfferResponse) */
public class InStoreOfferResponse_StackedOfferResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InStoreOfferResponse.StackedOfferResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mc_easy_savings",
      "discount_percent", "terms")

  /**
   * Primitive Boolean and Double delegates back the two required fields; only terms uses a
   * nullable adapter.
   */
  private val mcEasySavingsAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "mcEasySavings")

  private val discountPercentAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "discountPercent")

  private val termsAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "terms")

  override fun fromJson(reader: JsonReader): InStoreOfferResponse.StackedOfferResponse {
    var mcEasySavings: Boolean? = null
    var discountPercent: Double? = null
    var terms: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order in options; -1 means a key not listed there, and both its name
      // and value are skipped so the reader stays in step.
      when (reader.selectName(options)) {
        0 -> mcEasySavings = mcEasySavingsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("mcEasySavings", "mc_easy_savings", reader)
        1 -> discountPercent = discountPercentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("discountPercent", "discount_percent", reader)
        2 -> terms = termsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing mc_easy_savings or discount_percent throws here, naming both the property and its
    // JSON key; a missing terms stays null.
    return InStoreOfferResponse.StackedOfferResponse(
        mcEasySavings = mcEasySavings ?: throw Util.missingProperty("mcEasySavings", "mc_easy_savings", reader),
        discountPercent = discountPercent ?: throw Util.missingProperty("discountPercent", "discount_percent", reader),
        terms = terms,
    )
  }

  /**
   * Null values are rejected; wrap this adapter with nullSafe() where a null may be written.
   */
  override fun toJson(writer: JsonWriter, value_: InStoreOfferResponse.StackedOfferResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mc_easy_savings")
    mcEasySavingsAdapter.toJson(writer, value_.mcEasySavings)
    writer.name("discount_percent")
    discountPercentAdapter.toJson(writer, value_.discountPercent)
    writer.name("terms")
    termsAdapter.toJson(writer, value_.terms)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) { append("GeneratedJsonAdapter(InStoreOfferResponse.StackedOfferResponse)") }
}
