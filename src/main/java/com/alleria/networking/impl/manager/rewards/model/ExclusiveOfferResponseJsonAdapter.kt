package com.alleria.networking.impl.manager.rewards.model

import app.rewards.model.OfferStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExclusiveOfferResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExclusiveOfferResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("terms", "logo_url", "name",
      "discount_percent", "background_image_url", "description", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "terms")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "discountPercent")

  private val offerStatusAdapter: JsonAdapter<OfferStatus> = moshi.adapter(OfferStatus::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): ExclusiveOfferResponse {
    var terms: String? = null
    var logoUrl: String? = null
    var name: String? = null
    var discountPercent: Double? = null
    var backgroundImageUrl: String? = null
    var description: String? = null
    var type: OfferStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> terms = nullableStringAdapter.fromJson(reader)
        1 -> logoUrl = nullableStringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> discountPercent = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "discountPercent", "discount_percent", reader)
        4 -> backgroundImageUrl = nullableStringAdapter.fromJson(reader)
        5 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        6 -> type = offerStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExclusiveOfferResponse(
        terms = terms,
        logoUrl = logoUrl,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        discountPercent = discountPercent ?: throw Util.missingProperty("discountPercent",
            "discount_percent", reader),
        backgroundImageUrl = backgroundImageUrl,
        description = description ?: throw Util.missingProperty("description", "description", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExclusiveOfferResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("terms")
    nullableStringAdapter.toJson(writer, value_.terms)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("discount_percent")
    doubleAdapter.toJson(writer, value_.discountPercent)
    writer.name("background_image_url")
    nullableStringAdapter.toJson(writer, value_.backgroundImageUrl)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("type")
    offerStatusAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExclusiveOfferResponse)"
}
