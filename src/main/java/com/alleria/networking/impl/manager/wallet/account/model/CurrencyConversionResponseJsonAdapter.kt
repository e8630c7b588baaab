/*
 * Reads and writes CurrencyConversionResponse as JSON through Moshi, using one adapter per
 * property, each fetched once when the adapter is built. All three properties are nullable, so
 * fromJson never throws for a missing or null key. It starts each value at null and overwrites it
 * only when the matching key appears. toJson writes the three keys in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CurrencyConversionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrencyConversionResponse>() {
    /**
     * The indices 0, 1 and 2 returned by selectName follow this order and must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "conversion_rate",
            "original_amount",
            "currency_code",
        )

    /**
     * javaObjectType asks for the boxed Double and Integer adapters, so a JSON null can become a
     * Kotlin null instead of being read as a primitive.
     */
    private val conversionRateAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "conversionRate")

    private val originalAmountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "originalAmount")

    private val currencyCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currencyCode")

    override fun fromJson(reader: JsonReader): CurrencyConversionResponse {
        var conversionRate: Double? = null
        var originalAmount: Int? = null
        var currencyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conversionRate = conversionRateAdapter.fromJson(reader)
                1 -> originalAmount = originalAmountAdapter.fromJson(reader)
                2 -> currencyCode = currencyCodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrencyConversionResponse(
            conversionRate = conversionRate,
            originalAmount = originalAmount,
            currencyCode = currencyCode,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CurrencyConversionResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversion_rate")
        conversionRateAdapter.toJson(writer, value_.conversionRate)
        writer.name("original_amount")
        originalAmountAdapter.toJson(writer, value_.originalAmount)
        writer.name("currency_code")
        currencyCodeAdapter.toJson(writer, value_.currencyCode)
        writer.endObject()
    }

    /**
     * 48 matches the result length: 20 for GeneratedJsonAdapter, 2 for the parentheses and 26 for
     * the class name.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter")
            append("(")
            append("CurrencyConversionResponse")
            append(")")
        }
}
