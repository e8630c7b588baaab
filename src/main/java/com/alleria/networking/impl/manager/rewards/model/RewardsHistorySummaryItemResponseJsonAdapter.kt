/*
 * Reads and writes RewardsHistorySummaryItemResponse as a two-key JSON object. fromJson collects
 * year_month and total_user_commission into nullable locals and ignores other keys. It builds the
 * object only if both keys were seen with non-null values. toJson writes both keys back in the
 * same order.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsHistorySummaryItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardsHistorySummaryItemResponse>() {
    /**
     * Positions 0 and 1 here are the branch numbers in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("year_month",
        "total_user_commission")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "yearMonth")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalUserCommission")

    override fun fromJson(reader: JsonReader): RewardsHistorySummaryItemResponse {
        var yearMonth: String? = null
        var totalUserCommission: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name — skip name and value
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key fails at once with unexpectedNull, and a repeated key
                // keeps the last value read.
                0 -> yearMonth = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("yearMonth", "year_month", reader)
                1 -> totalUserCommission = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalUserCommission",
                        "total_user_commission", reader)
            }
        }
        reader.endObject()

        // A key that never appeared throws missingProperty. year_month is checked first, so an
        // empty object {} reports year_month.
        return RewardsHistorySummaryItemResponse(
            yearMonth = yearMonth ?: throw Util.missingProperty("yearMonth", "year_month",
                reader),
            totalUserCommission = totalUserCommission
                ?: throw Util.missingProperty("totalUserCommission", "total_user_commission",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardsHistorySummaryItemResponse?) {
        // A null object is refused; wrapping the adapter with nullSafe lets callers write JSON
        // null instead.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("year_month")
        stringAdapter.toJson(writer, value.yearMonth)
        writer.name("total_user_commission")
        // Both fields are non-null, so this always emits exactly two values.
        intAdapter.toJson(writer, value.totalUserCommission)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsHistorySummaryItemResponse)"
}
