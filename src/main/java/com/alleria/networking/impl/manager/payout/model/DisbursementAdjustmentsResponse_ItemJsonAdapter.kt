/*
 * Converts one adjustment item between a JSON object and DisbursementAdjustmentsResponse.Item,
 * accepting the keys amount and name in any order. fromJson collects each value into a nullable
 * local and rejects explicit nulls as they are read. After the object closes, it fails if either
 * key never appeared. The options list and both value adapters are created during construction, so
 * they are ready before any call. toJson writes amount and then name.
 */
package com.alleria.networking.impl.manager.payout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class DisbursementAdjustmentsResponse_ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisbursementAdjustmentsResponse.Item>() {

    override fun toString(): String = GeneratedAdapterNamer.buildWithCapacity(
        58,
        "GeneratedJsonAdapter(DisbursementAdjustmentsResponse.Item)"
    )

    override fun fromJson(reader: JsonReader): DisbursementAdjustmentsResponse.Item {
        // Both locals start null so the final step can tell a missing key from a present one. If a
        // key repeats, the last value is kept.
        var amount: Int? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options order: 0 is amount, 1 is name and -1 is any other key.
            // Example: {name: fee, amount: -5} sets name at 1 and then amount at 0, giving
            // Item(amount = -5, name = fee).
            when (reader.selectName(options)) {
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader
                        )
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Amount is checked before name, so an object missing both, such as {}, reports amount.
        return DisbursementAdjustmentsResponse.Item(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * This is declared after fromJson but initialized during construction, so it is set before
     * fromJson can run. Its order must stay in step with the when branches above.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of("amount", "name")

    /**
     * With the primitive int type, the value must be a JSON number that fits an Int, and a JSON
     * null is not accepted for amount.
     */
    private val amountAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "amount"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun toJson(writer: JsonWriter, value: DisbursementAdjustmentsResponse.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
