/*
 * Converts TransactionBalanceResponse to and from a JSON object keyed "amount_owed" and
 * "amount_due". One Int adapter, looked up from Moshi when this adapter is built, decodes and
 * encodes both amounts. fromJson gathers the two values in whatever order the keys arrive, skips
 * unknown keys and builds the response once the object closes. toJson writes the two keys back in
 * a fixed order.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class TransactionBalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionBalanceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount_owed", "amount_due")

    /**
     * Used for both amounts, even though the lookup is labelled with "amountOwed".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "amountOwed")

    override fun fromJson(reader: JsonReader): TransactionBalanceResponse {
        var amountOwed: Int? = null
        var amountDue: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, before the rest of the object is read, and the
                // error names both the property and the JSON key.
                0 -> amountOwed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountOwed",
                        "amount_owed", reader)
                1 -> amountDue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountDue",
                        "amount_due", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is reported only here, after endObject, so {"amount_owed": 10} fails on
        // amountDue rather than at the point where the key was missing.
        return TransactionBalanceResponse(
            amountOwed = amountOwed ?: throw Util.missingProperty("amountOwed", "amount_owed",
                    reader),
            amountDue = amountDue ?: throw Util.missingProperty("amountDue", "amount_due", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionBalanceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount_owed")
        intAdapter.toJson(writer, value.amountOwed)
        writer.name("amount_due")
        intAdapter.toJson(writer, value.amountDue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionBalanceResponse)"
}
