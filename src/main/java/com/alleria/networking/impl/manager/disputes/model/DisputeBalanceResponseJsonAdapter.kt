/*
 * Reads and writes DisputeBalanceResponse as a JSON object with one "total_amount" number, and
 * hands the number to Moshi's primitive int adapter. fromJson loops over the keys, stores the
 * matching value and skips the others. After closing the object it requires that the total was
 * seen, because the class has no default.
 */
package com.alleria.networking.impl.manager.disputes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisputeBalanceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisputeBalanceResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("total_amount")

    /**
     * Uses the primitive int type, so a JSON null for the total is rejected instead of stored.
     */
    private val totalAmountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalAmount")

    override fun fromJson(reader: JsonReader): DisputeBalanceResponse {
        var totalAmount: Int? = null
        reader.beginObject()
        // Example: {"total_amount": 1250, "note": "x"} stores 1250 through index 0, while "note"
        // returns -1 and is skipped, giving DisputeBalanceResponse(1250).
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> totalAmount = totalAmountAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("totalAmount", "total_amount", reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // There is no default, so an object without "total_amount" fails with a missing-property
        // error naming both the Kotlin and JSON names.
        return DisputeBalanceResponse(
            totalAmount = totalAmount
                ?: throw Util.missingProperty("totalAmount", "total_amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DisputeBalanceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_amount")
        totalAmountAdapter.toJson(writer, value.totalAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisputeBalanceResponse)"
}
