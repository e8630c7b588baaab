/*
 * Converts transaction JSON objects to TransactionResponse and back. Nested merchant, currency
 * conversion and fee objects go to adapters taken from the Moshi instance when this adapter is
 * built. fromJson reads the object once, matches each key to its index in options, and keeps each
 * value in a local. For five constructor parameters that have defaults, it also clears a bit in
 * mask0 when the key appears. After the object closes, the required values are checked, and the
 * mask decides between a plain constructor call and a reflective call that lets Kotlin fill in
 * defaults for absent keys. toJson passes all fourteen properties to their adapters in options
 * order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.wallet4.MobileWalletType

public class TransactionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionResponse>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so the when
   * branches 0 to 13 depend on this order. Reordering or inserting a name means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "description",
      "formatted_type", "id", "pending", "timestamp", "created_time", "raw_tags", "type",
      "card_last_four", "merchant", "token_requester_name", "currency_conversion", "fee")

  private val amountAsCentsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amountAsCents")

  /**
   * This one String adapter reads description, formatted_type, created_time, raw_tags and
   * card_last_four, and its results go into nullable locals without a null check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * idAdapter reads id, timestamp and type, the three string keys where a JSON null is rejected
   * with unexpectedNull.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val pendingAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "pending")

  private val merchantResponseAdapter: JsonAdapter<TransactionResponse.MerchantResponse> =
      moshi.adapter(TransactionResponse.MerchantResponse::class.java, emptySet(),
      "merchantResponse")

  /**
   * token_requester_name has no mask bit, so when the key is absent its local is passed to the
   * constructor as null.
   */
  private val tokenRequesterNameAdapter: JsonAdapter<MobileWalletType?> =
      moshi.adapter<MobileWalletType?>(MobileWalletType::class.java, emptySet(),
      "tokenRequesterName")

  private val currencyConversionAdapter: JsonAdapter<CurrencyConversionResponse?> =
      moshi.adapter<CurrencyConversionResponse?>(CurrencyConversionResponse::class.java,
      emptySet(), "currencyConversion")

  private val feeAdapter: JsonAdapter<TransactionResponse.Fee> =
      moshi.adapter(TransactionResponse.Fee::class.java, emptySet(), "fee")

  @Volatile
  private var constructorRef: Constructor<TransactionResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransactionResponse").append(')') }

  /**
   * Each local stays null until its key is seen, and a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): TransactionResponse {
    var amountAsCents: Int? = null
    var description: String? = null
    var formattedType: String? = null
    var id: String? = null
    var pending: Boolean? = null
    var timestamp: String? = null
    var createdTime: String? = null
    var rawTags: String? = null
    var type: String? = null
    var cardLastFour: String? = null
    var merchant: TransactionResponse.MerchantResponse? = null
    var tokenRequesterName: MobileWalletType? = null
    var currencyConversion: CurrencyConversionResponse? = null
    var fee: TransactionResponse.Fee? = null
    // mask0 starts with every bit set, which means "use the default". Only bits 7, 9, 10, 12 and
    // 13 are ever cleared, one each for rawTags, cardLastFour, merchant, currencyConversion and
    // fee, matching their zero-based positions in the constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for amount fails here at once with unexpectedNull. An absent amount is
          // caught only after the loop, by missingProperty.
          amountAsCents = amountAsCentsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("amountAsCents", "amount", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
        }
        2 -> {
          formattedType = stringAdapter.fromJson(reader)
        }
        3 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        4 -> {
          pending = pendingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pending",
              "pending", reader)
        }
        5 -> {
          timestamp = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        6 -> {
          createdTime = stringAdapter.fromJson(reader)
        }
        7 -> {
          rawTags = stringAdapter.fromJson(reader)
          // Clears bit 7 (0x80). This happens even when the JSON value is null, so a null raw_tags
          // is passed as null instead of being replaced by the default.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          type = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        9 -> {
          cardLastFour = stringAdapter.fromJson(reader)
          // Clears bit 9 (0x200), the position of cardLastFour. merchant clears bit 10,
          // currencyConversion bit 12 and fee bit 13 in the same way.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          merchant = merchantResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          tokenRequesterName = tokenRequesterNameAdapter.fromJson(reader)
        }
        12 -> {
          currencyConversion = currencyConversionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          fee = feeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, nested content included, so extra server fields do
          // not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc97f is -1 with 0x80 + 0x200 + 0x400 + 0x1000 + 0x2000 = 0x3680 cleared. This branch
    // is taken only when raw_tags, card_last_four, merchant, currency_conversion and fee all
    // appeared.
    if (mask0 == 0xffffc97f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TransactionResponse(
        amountAsCents = amountAsCents ?: throw Util.missingProperty("amountAsCents", "amount",
            reader),
        description = description,
        formattedType = formattedType,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        pending = pending ?: throw Util.missingProperty("pending", "pending", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        createdTime = createdTime,
        rawTags = rawTags,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        cardLastFour = cardLastFour,
        merchantResponse = merchant,
        tokenRequesterName = tokenRequesterName,
        currencyConversion = currencyConversion,
        fee = fee
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TransactionResponse> = this.constructorRef ?:
          TransactionResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, TransactionResponse.MerchantResponse::class.java,
          MobileWalletType::class.java, CurrencyConversionResponse::class.java,
          TransactionResponse.Fee::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments must follow the parameter types passed to getDeclaredConstructor, ending
      // with the Int mask and the marker slot, which gets null. Example: if only fee is absent,
      // mask0 is 0xffffe97f, bit 13 stays set, and the constructor uses fee's default. The
      // required values are still checked before the call.
      return localConstructor.newInstance(amountAsCents ?: throw Util.missingProperty("amountAsCents",
          "amount", reader), description, formattedType, id ?: throw Util.missingProperty("id",
          "id", reader), pending ?: throw Util.missingProperty("pending", "pending", reader),
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader), createdTime,
          rawTags, type ?: throw Util.missingProperty("type", "type", reader), cardLastFour, merchant,
          tokenRequesterName, currencyConversion, fee, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: TransactionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as options, each through the adapter that reads it. A
    // renamed JSON key must change here and in options together.
    writer.beginObject()
    writer.name("amount")
    amountAsCentsAdapter.toJson(writer, value.amountAsCents)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("formatted_type")
    stringAdapter.toJson(writer, value.formattedType)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("pending")
    pendingAdapter.toJson(writer, value.pending)
    writer.name("timestamp")
    idAdapter.toJson(writer, value.timestamp)
    writer.name("created_time")
    stringAdapter.toJson(writer, value.createdTime)
    writer.name("raw_tags")
    stringAdapter.toJson(writer, value.rawTags)
    writer.name("type")
    idAdapter.toJson(writer, value.type)
    writer.name("card_last_four")
    stringAdapter.toJson(writer, value.cardLastFour)
    writer.name("merchant")
    merchantResponseAdapter.toJson(writer, value.merchantResponse)
    writer.name("token_requester_name")
    tokenRequesterNameAdapter.toJson(writer, value.tokenRequesterName)
    writer.name("currency_conversion")
    currencyConversionAdapter.toJson(writer, value.currencyConversion)
    writer.name("fee")
    feeAdapter.toJson(writer, value.fee)
    writer.endObject()
  }
}
