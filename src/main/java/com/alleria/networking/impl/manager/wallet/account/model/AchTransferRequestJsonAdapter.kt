/*
 * Converts AchTransferRequest to and from a JSON object with the keys amount, currency_code and
 * ach_funding_source_id. fromJson requires amount and currency_code to be present and non-null,
 * while ach_funding_source_id may be absent or null. Bit 2 of mask0 tracks whether
 * ach_funding_source_id was present. If it was, the constructor is called directly; otherwise a
 * reflectively found defaults constructor, cached in constructorRef, fills in its default. toJson
 * writes the three keys in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util

public class AchTransferRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AchTransferRequest>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("amount", "currency_code",
      "ach_funding_source_id")

  /**
   * Reads amount as a Kotlin Int of cents, so no value outside Int range can be carried.
   */
  private val amountAsCentsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amountAsCents")

  private val currencyCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "currencyCode")

  /**
   * Uses the boxed Long type so that the value can be null when the JSON holds an explicit null.
   */
  private val achFundingSourceIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "achFundingSourceId")

  public override fun fromJson(reader: JsonReader): AchTransferRequest {
    var amountAsCents: Int? = null
    var currencyCode: String? = null
    var achFundingSourceId: Long? = null

    reader.beginObject()
    // Only bit 2 is ever cleared, when ach_funding_source_id is read; every other bit stays set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          amountAsCents = amountAsCentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountAsCents",
              "amount", reader)
        }
        1 -> {
          currencyCode = currencyCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode",
              "currency_code", reader)
        }
        2 -> {
          achFundingSourceId = achFundingSourceIdAdapter.fromJson(reader)
          // Bit 2 is cleared even for a JSON null, so an explicit null is passed as supplied
          // instead of triggering the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: the body {"amount":500,"currency_code":"USD"} leaves mask0 at -1, which is not
    // 0xfffffffb, so the reflective path runs with bit 2 set.
    if (mask0 == 0xfffffffb.toInt()) {
      return AchTransferRequest(
          amountAsCents = amountAsCents ?: throw Util.missingProperty("amountAsCents",
              "amount", reader),
          currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode",
              "currency_code", reader),
          achFundingSourceId = achFundingSourceId
      )
    } else {
      // The parameter list mirrors the three properties, followed by the mask Int and the marker
      // that the Kotlin defaults constructor takes; the result is cached in constructorRef after
      // the first lookup.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AchTransferRequest> =
          this.constructorRef ?: AchTransferRequest::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          amountAsCents ?: throw Util.missingProperty("amountAsCents", "amount", reader),
          currencyCode ?: throw Util.missingProperty("currencyCode", "currency_code", reader),
          achFundingSourceId,
          mask0,
          null
      )
    }
  }

  /**
   * ach_funding_source_id is written even when null; whether that null appears in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: AchTransferRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("amount")
    amountAsCentsAdapter.toJson(writer, value_.amountAsCents)
    writer.name("currency_code")
    currencyCodeAdapter.toJson(writer, value_.currencyCode)
    writer.name("ach_funding_source_id")
    achFundingSourceIdAdapter.toJson(writer, value_.achFundingSourceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AchTransferRequest").append(')') }

  /**
   * Shared cache for the reflective constructor, marked volatile so that a lookup done on one
   * thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<AchTransferRequest>? = null
}
