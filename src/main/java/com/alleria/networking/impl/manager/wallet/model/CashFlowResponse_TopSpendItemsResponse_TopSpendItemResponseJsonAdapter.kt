/*
 * Maps one ranked spending entry between the JSON keys rank, category_value and amount and a
 * TopSpendItemResponse. All three properties are required and non-null. fromJson collects them
 * into locals in whatever order the keys arrive. It then checks them in constructor order, so rank
 * is reported missing before categoryValue, and categoryValue before amountInCents. toJson writes
 * the three keys in that fixed order.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.alleria.networking.impl.manager.wallet.model.CashFlowResponse.TopSpendItemsResponse.TopSpendItemResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class CashFlowResponse_TopSpendItemsResponse_TopSpendItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopSpendItemResponse>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("rank", "category_value", "amount")

    /**
     * Shared by rank and amount: both properties read and write through this one Int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "rank",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "categoryValue",
    )

    override fun fromJson(reader: JsonReader): TopSpendItemResponse {
        var rank: Int? = null
        var categoryValue: String? = null
        var amountInCents: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for rank fails immediately instead of waiting for the
                // missing-property check.
                0 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)

                1 -> categoryValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryValue",
                    "category_value",
                    reader,
                )

                // The JSON key amount fills amountInCents, and the number is taken as is.
                2 -> amountInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amountInCents",
                    "amount",
                    reader,
                )

                -1 -> {
                    // Unknown keys are skipped name first, since selectName does not consume a
                    // name it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"rank":1,"category_value":"x"} passes the first two checks and throws a
        // missing-property error naming amountInCents and amount.
        return TopSpendItemResponse(
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            categoryValue = categoryValue ?: throw Util.missingProperty(
                "categoryValue",
                "category_value",
                reader,
            ),
            amountInCents = amountInCents ?: throw Util.missingProperty(
                "amountInCents",
                "amount",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TopSpendItemResponse?,
    ) {
        // A null top-level value is rejected. Callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.name("category_value")
        stringAdapter.toJson(writer, value.categoryValue)
        writer.name("amount")
        intAdapter.toJson(writer, value.amountInCents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CashFlowResponse.TopSpendItemsResponse.TopSpendItemResponse)"
}
