/*
 * Converts PeriodEarningsResponseItem to and from JSON with Moshi. fromJson scans the object's
 * keys in any order, routing date_earned to a String adapter and amount to a primitive Int
 * adapter, skips unrecognised keys, and constructs the item after endObject once both values are
 * known. toJson writes date_earned then amount.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PeriodEarningsResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeriodEarningsResponseItem>() {
    /**
     * Index 0 maps to date_earned and 1 to amount in the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date_earned", "amount")

    private val dateEarnedAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "dateEarned")

    private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "amount")

    public override fun fromJson(reader: JsonReader): PeriodEarningsResponseItem {
        var dateEarned: String? = null
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dateEarned = dateEarnedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateEarned",
                            "date_earned", reader)
                }

                1 -> {
                    // An explicit null for amount throws; a duplicate key keeps the last value.
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                            reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue discard both the unknown key and its whole value,
                    // even a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either key missing from the object throws a missing-property error here.
        return PeriodEarningsResponseItem(
            dateEarned = dateEarned ?: throw Util.missingProperty("dateEarned", "date_earned", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: PeriodEarningsResponseItem?) {
        // Passing null throws; callers needing nullable output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date_earned")
        dateEarnedAdapter.toJson(writer, value.dateEarned)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    /**
     * 48 matches the exact length of the returned label.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("PeriodEarningsResponseItem").append(')') }
}
