/*
 * Converts SavingsAdjustmentRequest to and from a JSON object with the keys amount and
 * currency_code. fromJson reads the keys in any order into nullable locals and uses a bit mask to
 * record whether currency_code was seen. If it was, fromJson calls the plain constructor; if not,
 * it finds a constructor by reflection that takes the mask and fills in the default for the unset
 * parameter. toJson always writes both keys. The Moshi instance is used only here, at
 * construction, to fetch the two field adapters.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SavingsAdjustmentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsAdjustmentRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "currency_code",
    )

    private val amountInCentsAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "amountInCents")

    private val currencyCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currencyCode")

    @Volatile
    private var constructorRef: Constructor<SavingsAdjustmentRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SavingsAdjustmentRequest" + ")"
    }

    override fun fromJson(reader: JsonReader): SavingsAdjustmentRequest {
        // Starts with every bit set; clearing bit 1 (the second parameter, currencyCode) records
        // that the value was read. Example: after reading currency_code, -1 and 0xfffffffd leaves
        // 0xfffffffd, which matches the check after endObject and selects the direct constructor.
        var mask0 = -1
        var amountInCents: Int? = null
        var currencyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are consumed, name and value, so the loop can move on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for amount fails at once, while an absent amount is caught only
                    // after the loop. A repeated key overwrites the earlier value.
                    amountInCents = amountInCentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amountInCents",
                        "amount",
                        reader,
                    )
                }
                1 -> {
                    currencyCode = currencyCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currencyCode",
                        "currency_code",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SavingsAdjustmentRequest(
                amountInCents = amountInCents ?: throw Util.missingProperty(
                    "amountInCents",
                    "amount",
                    reader,
                ),
                currencyCode = currencyCode as String,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor: Constructor<SavingsAdjustmentRequest> = constructorRef
                ?: SavingsAdjustmentRequest::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                amountInCents ?: throw Util.missingProperty("amountInCents", "amount", reader),
                currencyCode,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAdjustmentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountInCentsAdapter.toJson(writer, value_.amountInCents)
        writer.name("currency_code")
        currencyCodeAdapter.toJson(writer, value_.currencyCode)
        writer.endObject()
    }
}
