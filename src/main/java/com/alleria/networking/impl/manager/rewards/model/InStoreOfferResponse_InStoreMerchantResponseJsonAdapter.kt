/*
 * Reads and writes the JSON object for InStoreOfferResponse.InStoreMerchantResponse, mapping keys
 * such as operating_hours and industry to its properties. fromJson walks the object's keys once
 * and hands each value to a delegate adapter obtained from Moshi at construction. It also records
 * in a bitmask whether the id and description keys were seen. After the object closes it checks
 * the required name and location, then builds the result through either the primary constructor or
 * a cached reflective lookup of the Kotlin defaults constructor. toJson writes all ten keys back
 * in a fixed order.
 */
package com.alleria.networking.impl.manager.rewards.model

import app.rewards.model.IndustryType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** GeneratedJsonAdapter(InStoreOfferResponse.InStoreMerchantResponse) */
public class InStoreOfferResponse_InStoreMerchantResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InStoreOfferResponse.InStoreMerchantResponse>() {
  /**
   * Key order here fixes the indexes selectName returns, so the when branches in fromJson must
   * stay aligned with it; a key not in this list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "website",
      "description", "logo", "category", "phone", "location", "operating_hours", "industry")

  /**
   * Nullable String delegate shared by id, website, description, logo, category and phone, so an
   * explicit JSON null for any of them decodes to null rather than failing.
   */
  private val merchantIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "merchantId")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val locationAdapter: JsonAdapter<RewardsLocationResponse> =
      moshi.adapter(RewardsLocationResponse::class.java, emptySet(), "location")

  private val operatingHoursAdapter: JsonAdapter<RewardsOperatingHoursResponse?> =
      moshi.adapter(RewardsOperatingHoursResponse::class.java, emptySet(), "operatingHours")

  private val industryTypeAdapter: JsonAdapter<IndustryType?> = moshi.adapter(IndustryType::class.java,
      emptySet(), "industryType")

  /**
   * Filled on first use by the reflective lookup in fromJson; volatile so other threads see the
   * cached constructor, and a race at worst looks it up twice.
   */
  @Volatile
  private var cachedConstructor: Constructor<InStoreOfferResponse.InStoreMerchantResponse>? = null

  override fun fromJson(reader: JsonReader): InStoreOfferResponse.InStoreMerchantResponse {
    var merchantId: String? = null
    var name: String? = null
    var websiteUrl: String? = null
    var description: String? = null
    var logoUrl: String? = null
    var category: String? = null
    var phone: String? = null
    var location: RewardsLocationResponse? = null
    var operatingHours: RewardsOperatingHoursResponse? = null
    var industryType: IndustryType? = null
    // Starts with every bit set; bit 0 is cleared when id is read and bit 3 when description is
    // read, so a bit still set marks a parameter that should take its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          merchantId = merchantIdAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        // name and location may not be JSON null: an explicit null throws here, while an absent
        // key is only caught after endObject.
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> websiteUrl = merchantIdAdapter.fromJson(reader)
        3 -> {
          description = merchantIdAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> logoUrl = merchantIdAdapter.fromJson(reader)
        5 -> category = merchantIdAdapter.fromJson(reader)
        6 -> phone = merchantIdAdapter.fromJson(reader)
        7 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        8 -> operatingHours = operatingHoursAdapter.fromJson(reader)
        9 -> industryType = industryTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -10 is -1 with bits 0 and 3 cleared, meaning both id and description were present, so the
    // primary constructor is called directly. Example: only id present leaves -2, which goes to
    // the else branch.
    if (mask0 == -10) {
      @Suppress("UNCHECKED_CAST")
      return InStoreOfferResponse.InStoreMerchantResponse(
        merchantId = merchantId,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        websiteUrl = websiteUrl,
        description = description,
        logoUrl = logoUrl,
        category = category,
        phone = phone,
        location = location ?: throw Util.missingProperty("location", "location", reader),
        operatingHours = operatingHours,
        industryType = industryType,
      )
    } else {
      // Parameter list matches the Kotlin defaults constructor: the ten properties, then the int
      // mask and a marker; the null passed last fills the marker slot.
      val localConstructor: Constructor<InStoreOfferResponse.InStoreMerchantResponse> = this.cachedConstructor
          ?: InStoreOfferResponse.InStoreMerchantResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, RewardsLocationResponse::class.java,
          RewardsOperatingHoursResponse::class.java, IndustryType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          merchantId,
          name ?: throw Util.missingProperty("name", "name", reader),
          websiteUrl,
          description,
          logoUrl,
          category,
          phone,
          location ?: throw Util.missingProperty("location", "location", reader),
          operatingHours,
          industryType,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null value instead of writing it; nullable properties still go through their
   * nullable delegates, so their output follows the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: InStoreOfferResponse.InStoreMerchantResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    merchantIdAdapter.toJson(writer, value_.merchantId)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("website")
    merchantIdAdapter.toJson(writer, value_.websiteUrl)
    writer.name("description")
    merchantIdAdapter.toJson(writer, value_.description)
    writer.name("logo")
    merchantIdAdapter.toJson(writer, value_.logoUrl)
    writer.name("category")
    merchantIdAdapter.toJson(writer, value_.category)
    writer.name("phone")
    merchantIdAdapter.toJson(writer, value_.phone)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("operating_hours")
    operatingHoursAdapter.toJson(writer, value_.operatingHours)
    writer.name("industry")
    industryTypeAdapter.toJson(writer, value_.industryType)
    writer.endObject()
  }

  override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(InStoreOfferResponse.InStoreMerchantResponse)") }
}
