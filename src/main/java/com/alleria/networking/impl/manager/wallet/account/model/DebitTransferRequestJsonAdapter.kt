/*
 * Converts DebitTransferRequest to and from JSON with Moshi. fromJson reads amount and
 * currency_code as required values and location_id as an optional one, and records in a bit mask
 * whether location_id appeared. When it did, the constructor is called directly. When it did not,
 * a reflective constructor that applies Kotlin defaults is looked up once, cached and given the
 * mask.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class DebitTransferRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DebitTransferRequest>() {
    /**
     * Volatile makes the cached constructor visible across threads. Two threads racing here at
     * worst both do the lookup and store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<DebitTransferRequest>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "currency_code", "location_id")

    private val amountAsCentsAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amountAsCents")

    private val currencyCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currencyCode")

    private val locationIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationId")

    override fun fromJson(reader: JsonReader): DebitTransferRequest {
        var amountAsCents: Int? = null
        var currencyCode: String? = null
        var locationId: String? = null
        // Bit 2 is cleared once the defaulted location_id has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for amount or currency_code fails at once with unexpectedNull, which
                // names both the Kotlin property and the JSON key.
                0 -> amountAsCents = amountAsCentsAdapter.fromJson(reader) ?: throw unexpectedNull("amountAsCents", "amount", reader)
                1 -> currencyCode = currencyCodeAdapter.fromJson(reader) ?: throw unexpectedNull("currencyCode", "currency_code", reader)
                2 -> {
                    locationId = locationIdAdapter.fromJson(reader)
                    // Starting from -1 (all bits set), and-ing with 0xfffffffb clears only bit 2
                    // (value 4) and leaves -5. An explicit null for location_id still counts as
                    // present.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 here means location_id was seen; an object without it leaves mask0 at -1, so the else
        // branch runs.
        if (mask0 == 0xfffffffb.toInt()) {
            // Every defaulted parameter was present, so the constructor is called directly.
            return DebitTransferRequest(
                amountAsCents = amountAsCents ?: throw missingProperty("amountAsCents", "amount", reader),
                currencyCode = currencyCode ?: throw missingProperty("currencyCode", "currency_code", reader),
                locationId = locationId,
            )
        } else {
            // Otherwise the synthetic defaults constructor fills in the missing values.
            val localConstructor: Constructor<DebitTransferRequest> = this.constructorRef
                ?: DebitTransferRequest::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments follow the Kotlin defaults constructor: the three values, then the
            // mask, whose set bit 2 makes it use null for locationId, then a null marker. Required
            // fields are checked first, so a missing amount throws before any instance is built.
            return localConstructor.newInstance(
                amountAsCents ?: throw missingProperty("amountAsCents", "amount", reader),
                currencyCode ?: throw missingProperty("currencyCode", "currency_code", reader),
                locationId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DebitTransferRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAsCentsAdapter.toJson(writer, value_.amountAsCents)
        writer.name("currency_code")
        currencyCodeAdapter.toJson(writer, value_.currencyCode)
        writer.name("location_id")
        locationIdAdapter.toJson(writer, value_.locationId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DebitTransferRequest)"
}
