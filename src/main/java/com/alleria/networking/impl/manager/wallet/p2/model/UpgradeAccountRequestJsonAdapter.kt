/*
 * Serialises UpgradeAccountRequest to a JSON object with a single terms array and parses it back,
 * using a list adapter built once from the Moshi instance. fromJson rejects a null or absent terms
 * key and skips any other key.
 */
package com.alleria.networking.impl.manager.wallet.p2.model

import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpgradeAccountRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpgradeAccountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("terms")

    /**
     * Builds a List<TermRequest> adapter; each element is handled by whatever adapter Moshi
     * resolves for TermRequest.
     */
    private val listOfNullableAdapter: JsonAdapter<List<TermRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TermRequest::class.java),
            emptySet(), "terms")

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(UpgradeAccountRequest)") }

    override fun fromJson(reader: JsonReader): UpgradeAccountRequest {
        var terms: List<TermRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> terms = listOfNullableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms",
                    "terms", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty terms array passes and gives an empty list; only a missing key throws here.
        return UpgradeAccountRequest(
            terms = terms ?: throw Util.missingProperty("terms", "terms",reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpgradeAccountRequest?) {
        // toJson accepts only a non-null request, and the terms list is written as one array
        // element per entry.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("terms")
        listOfNullableAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }
}
