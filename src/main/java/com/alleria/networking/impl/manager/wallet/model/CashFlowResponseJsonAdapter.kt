/*
 * Parses and writes CashFlowResponse with Moshi, using one delegate for balance and one for the
 * top-spend list, both built at construction. Neither property is required, so a missing key or a
 * JSON null leaves that property null, and unknown keys are skipped; none of these fails the
 * parse.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CashFlowResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CashFlowResponse>() {

    /**
     * Indices 0 and 1 here are the branch values that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance",
        "top_spend_items",
    )

    private val nullableBalanceResponseAdapter: JsonAdapter<CashFlowResponse.BalanceResponse?> =
        moshi.adapter(
            CashFlowResponse.BalanceResponse::class.java,
            emptySet(),
            "balance"
        )

    /**
     * MutableList::class.java and List::class.java both resolve to java.util.List, so this builds
     * the List<TopSpendItemsResponse> type.
     */
    private val nullableListOfTopSpendItemsResponseAdapter:
            JsonAdapter<List<CashFlowResponse.TopSpendItemsResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, CashFlowResponse.TopSpendItemsResponse::class.java
            ),
            emptySet(),
            "topSpendItems",
        )

    /**
     * Both locals start as null, and no missing-property check follows the loop.
     */
    override fun fromJson(reader: JsonReader): CashFlowResponse {
        var balance: CashFlowResponse.BalanceResponse? = null
        var topSpendItems: List<CashFlowResponse.TopSpendItemsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> balance = nullableBalanceResponseAdapter.fromJson(reader)
                1 -> topSpendItems =
                    nullableListOfTopSpendItemsResponseAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its whole value, nested content included, are consumed
                    // and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CashFlowResponse(
            balance = balance,
            topSpendItems = topSpendItems,
        )
    }

    /**
     * Both keys are always written. Whether a null value appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CashFlowResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("balance")
        nullableBalanceResponseAdapter.toJson(writer, value_.balance)
        writer.name("top_spend_items")
        nullableListOfTopSpendItemsResponseAdapter.toJson(writer, value_.topSpendItems)
        writer.endObject()
    }

    /**
     * 38 = 21 characters for "GeneratedJsonAdapter(" + 16 for "CashFlowResponse" + 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CashFlowResponse").append(')')
    }
}
