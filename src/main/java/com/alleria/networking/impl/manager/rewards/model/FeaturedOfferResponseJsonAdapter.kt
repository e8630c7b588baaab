package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeaturedOfferResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeaturedOfferResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "description", "terms", "image_url", "background_image_url", "offer_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  override fun fromJson(reader: JsonReader): FeaturedOfferResponse {
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var terms: String? = null
    var imageUrl: String? = null
    var backgroundImageUrl: String? = null
    var offerLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> terms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms", "terms",
            reader)
        4 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        5 -> backgroundImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "backgroundImageUrl", "background_image_url", reader)
        6 -> offerLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeaturedOfferResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        description = description ?: throw Util.missingProperty("description", "description", reader),
        terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        backgroundImageUrl = backgroundImageUrl ?: throw Util.missingProperty("backgroundImageUrl",
            "background_image_url", reader),
        offerLink = offerLink
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeaturedOfferResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("terms")
    stringAdapter.toJson(writer, value_.terms)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("background_image_url")
    stringAdapter.toJson(writer, value_.backgroundImageUrl)
    writer.name("offer_link")
    nullableStringAdapter.toJson(writer, value_.offerLink)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FeaturedOfferResponse)"
}
