/*
 * Reads and writes PayoutRequest JSON with Moshi. fromJson gathers the four keys in any order and
 * records in mask0 whether tip appeared; if it did, the constructor is called directly, otherwise
 * a cached reflective constructor that takes the mask lets tip get its default of "0". One
 * non-null String adapter serves amount, tip and location_id, while signature has its own adapter
 * that accepts null.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PayoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayoutRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "tip", "location_id",
        "signature")

    private val amountAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "amount")

    /**
     * Accepts JSON null, so a null signature is stored rather than rejected.
     */
    private val signatureImageBase64Adapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "signatureImageBase64")

    @Volatile
    private var constructorRef: Constructor<PayoutRequest>? = null

    public override fun fromJson(reader: JsonReader): PayoutRequest {
        var amount: String? = null
        var tip: String? = null
        var locationId: String? = null
        var signatureImageBase64: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                }

                1 -> {
                    tip = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tip", "tip",
                            reader)
                    // Clears bit 1 (value 2), the bit for tip as the second constructor parameter,
                    // so the given tip replaces the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    locationId = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
                            "location_id", reader)
                }

                3 -> {
                    // A missing signature key also leaves null, so signature is never reported as
                    // missing.
                    signatureImageBase64 = signatureImageBase64Adapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when tip was read: with "tip":"1" mask0 is -3 and the direct constructor runs,
        // which is also why the tip as String cast below cannot fail.
        if (mask0 == 0xfffffffd.toInt()) {
            return PayoutRequest(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                tip = tip as String,
                locationId = locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
                signatureImageBase64 = signatureImageBase64
            )
        }
        val localConstructor: Constructor<PayoutRequest> = this.constructorRef ?: PayoutRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Without tip, mask0 stays -1, so bit 1 tells the constructor to fill tip with "0".
        // Example: {"amount":"5","location_id":"L1"} gives tip "0" and a null signature.
        return localConstructor.newInstance(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            tip,
            locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
            signatureImageBase64,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: PayoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("tip")
        amountAdapter.toJson(writer, value.tip)
        writer.name("location_id")
        amountAdapter.toJson(writer, value.locationId)
        writer.name("signature")
        signatureImageBase64Adapter.toJson(writer, value.signatureImageBase64)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the returned label.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PayoutRequest").append(')') }
}
