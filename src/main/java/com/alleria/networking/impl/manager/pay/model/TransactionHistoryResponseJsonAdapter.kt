/*
 * Converts TransactionHistoryResponse to and from a JSON object whose single required key
 * "transactions" holds an array. The list adapter built from Moshi hands each element to the
 * adapter for EwaTransactionResponse, so decoding one history works its way down through the
 * transaction and detail adapters. Unknown top-level keys are skipped. An absent or null
 * "transactions" raises an error instead of producing an empty list.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class TransactionHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactions")

    /**
     * Built from a parameterized List type so the element type reaches Moshi; the lookup happens
     * when this adapter is constructed.
     */
    private val listAdapter: JsonAdapter<List<TransactionHistoryResponse.EwaTransactionResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        TransactionHistoryResponse.EwaTransactionResponse::class.java), emptySet(), "transactions")

    override fun fromJson(reader: JsonReader): TransactionHistoryResponse {
        var transactions: List<TransactionHistoryResponse.EwaTransactionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array [] is accepted and gives an empty list; only null is rejected.
                0 -> transactions = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactions",
                        "transactions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionHistoryResponse(
            transactions = transactions ?: throw Util.missingProperty("transactions", "transactions",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactions")
        listAdapter.toJson(writer, value.transactions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionHistoryResponse)"
}
