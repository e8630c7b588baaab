/*
 * Converts between BalanceResponse and a JSON object whose one known key, daily_remaining_avg,
 * holds a required Int. Reading walks the keys and keeps the last value seen for the known key. It
 * skips every other key. Writing emits that single key.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.alleria.networking.impl.manager.wallet.model.CashFlowResponse.BalanceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class CashFlowResponse_BalanceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BalanceResponse>() {
    /**
     * selectName returns 0 for daily_remaining_avg and -1 for any other key.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("daily_remaining_avg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "dailyRemainingAverageInCents",
    )

    override fun fromJson(reader: JsonReader): BalanceResponse {
        var dailyRemainingAverageInCents: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once. The error names both the Kotlin property
                // and the JSON key, with the reader's path.
                0 -> dailyRemainingAverageInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dailyRemainingAverageInCents",
                    "daily_remaining_avg",
                    reader,
                )

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves the local null, and construction fails here. For
        // example, {} throws a missing-property error for dailyRemainingAverageInCents.
        return BalanceResponse(
            dailyRemainingAverageInCents = dailyRemainingAverageInCents
                ?: throw Util.missingProperty(
                    "dailyRemainingAverageInCents",
                    "daily_remaining_avg",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BalanceResponse?,
    ) {
        // A null top-level value is rejected rather than written. Callers that need null must wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("daily_remaining_avg")
        intAdapter.toJson(writer, value.dailyRemainingAverageInCents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CashFlowResponse.BalanceResponse)"
}
