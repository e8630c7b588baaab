/*
 * Reads and writes OnlineOfferResponse as a JSON object with nine keys, delegating the nested
 * merchant and the program type to adapters from Moshi. fromJson reads keys in any order, throws
 * on JSON null for any non-null property, and tracks in a bitmask whether terms appeared. After
 * the object closes it calls either the primary constructor or, when terms was absent, a cached
 * reflective lookup of the Kotlin defaults constructor so terms gets its empty-string default.
 * toJson writes every key in the options order.
 */
package com.alleria.networking.impl.manager.rewards.model

import app.rewards.model.ProgramType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OnlineOfferResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnlineOfferResponse>() {
  /**
   * Order here sets selectName's indexes 0 to 8, which the when in fromJson relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "merchant",
      "expiration_date", "type", "discount_percent", "discount_flat", "name", "terms", "program_type")

  /**
   * Non-null String adapter shared by id, type, name and terms, which is why an explicit null for
   * any of them throws.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val merchantAdapter: JsonAdapter<OnlineOfferResponse.OnlineMerchantResponse> =
      moshi.adapter(OnlineOfferResponse.OnlineMerchantResponse::class.java, emptySet(), "merchant")

  private val expirationDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expirationDate")

  /**
   * Boxed Double and Int adapters let discount_percent and discount_flat decode JSON null as null.
   */
  private val discountPercentAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discountPercent")

  private val discountFlatAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "discountFlat")

  private val programTypeAdapter: JsonAdapter<ProgramType> = moshi.adapter(ProgramType::class.java,
      emptySet(), "programType")

  /**
   * Set once by the reflective lookup below; volatile so the cached value is visible across
   * threads.
   */
  @Volatile
  private var cachedConstructor: Constructor<OnlineOfferResponse>? = null

  override fun fromJson(reader: JsonReader): OnlineOfferResponse {
    var id: String? = null
    var merchant: OnlineOfferResponse.OnlineMerchantResponse? = null
    var expirationDate: String? = null
    var offerType: String? = null
    var discountPercent: Double? = null
    var discountFlat: Int? = null
    var name: String? = null
    var terms: String? = null
    var programType: ProgramType? = null
    // All bits set; only bit 7, for terms as the eighth constructor parameter, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> merchant = merchantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchant",
            "merchant", reader)
        2 -> expirationDate = expirationDateAdapter.fromJson(reader)
        3 -> offerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerType",
            "type", reader)
        4 -> discountPercent = discountPercentAdapter.fromJson(reader)
        5 -> discountFlat = discountFlatAdapter.fromJson(reader)
        6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        7 -> {
          terms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms", "terms",
              reader)
          // 0xffffff7f is -1 with bit 7 (0x80) cleared, equal to -129.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> programType = programTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programType",
            "program_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when terms was read, so every parameter has a value and terms is already non-null
    // for the cast. Example: an object without terms leaves mask0 at -1 and goes to the else
    // branch.
    if (mask0 == 0xffffff7f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return OnlineOfferResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
        expirationDate = expirationDate,
        offerType = offerType ?: throw Util.missingProperty("offerType", "type", reader),
        discountPercent = discountPercent,
        discountFlat = discountFlat,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        terms = terms as String,
        programType = programType ?: throw Util.missingProperty("programType", "program_type", reader),
      )
    } else {
      // The looked-up signature is the defaults constructor: nine property types, the int mask,
      // then the DefaultConstructorMarker type.
      val localConstructor: Constructor<OnlineOfferResponse> = this.cachedConstructor ?:
          OnlineOfferResponse::class.java.getDeclaredConstructor(String::class.java,
              OnlineOfferResponse.OnlineMerchantResponse::class.java, String::class.java, String::class.java,
              Double::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
              ProgramType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // With bit 7 set, the null passed for terms is replaced by the empty-string default; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
          expirationDate,
          offerType ?: throw Util.missingProperty("offerType", "type", reader),
          discountPercent,
          discountFlat,
          name ?: throw Util.missingProperty("name", "name", reader),
          terms,
          programType ?: throw Util.missingProperty("programType", "program_type", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Null input is rejected; callers that need to write null must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OnlineOfferResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("merchant")
    merchantAdapter.toJson(writer, value_.merchant)
    writer.name("expiration_date")
    expirationDateAdapter.toJson(writer, value_.expirationDate)
    writer.name("type")
    stringAdapter.toJson(writer, value_.offerType)
    writer.name("discount_percent")
    discountPercentAdapter.toJson(writer, value_.discountPercent)
    writer.name("discount_flat")
    discountFlatAdapter.toJson(writer, value_.discountFlat)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("terms")
    stringAdapter.toJson(writer, value_.terms)
    writer.name("program_type")
    programTypeAdapter.toJson(writer, value_.programType)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(OnlineOfferResponse)") }
}
