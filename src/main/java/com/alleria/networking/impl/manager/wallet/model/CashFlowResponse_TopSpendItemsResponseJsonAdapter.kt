/*
 * Converts TopSpendItemsResponse to and from a JSON object with the keys category and items.
 * category goes through the adapter Moshi supplies for WalletType. items goes through a list
 * adapter that handles each TopSpendItemResponse element. category may be absent or null, but
 * items must be present and non-null or reading fails. Writing always emits category first, then
 * items.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.alleria.networking.impl.manager.wallet.model.CashFlowResponse.TopSpendItemsResponse
import com.alleria.networking.impl.manager.wallet.model.CashFlowResponse.TopSpendItemsResponse.TopSpendItemResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class CashFlowResponse_TopSpendItemsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopSpendItemsResponse>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("category", "items")

    /**
     * Declared nullable, so a JSON null for category is stored as null rather than raising an
     * error.
     */
    private val categoryAdapter: JsonAdapter<WalletType?> = moshi.adapter<WalletType>(
        WalletType::class.java,
        emptySet(),
        "category",
    )

    /**
     * Elements are typed non-null, as the model declares them.
     */
    private val itemsAdapter: JsonAdapter<List<TopSpendItemResponse>> = moshi.adapter<List<TopSpendItemResponse>>(
        Types.newParameterizedType(
            MutableList::class.java,
            TopSpendItemResponse::class.java,
        ),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonReader): TopSpendItemsResponse {
        var category: WalletType? = null
        var items: List<TopSpendItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> category = categoryAdapter.fromJson(reader)

                // An explicit null array fails immediately, before the rest of the object is read.
                1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items",
                    "items",
                    reader,
                )

                -1 -> {
                    // Unmatched names are not consumed by selectName, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent category passes through as null. An absent items fails: for example,
        // {"category":null} throws a missing-property error naming items.
        return TopSpendItemsResponse(
            category = category,
            items = items ?: throw Util.missingProperty(
                "items",
                "items",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TopSpendItemsResponse?,
    ) {
        // A null top-level value is rejected. Callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CashFlowResponse.TopSpendItemsResponse)"
}
