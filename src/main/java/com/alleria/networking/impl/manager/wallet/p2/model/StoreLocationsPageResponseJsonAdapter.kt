/*
 * Reads and writes StoreLocationsPageResponse as a JSON object with Moshi. Adapters for Int, Long,
 * Boolean and the entry list are fetched once at construction and reused on every call. fromJson
 * fills one nullable local per key, rejects explicit nulls and absent keys, and ignores
 * unrecognised keys. toJson emits all five keys in declaration order.
 */
package com.alleria.networking.impl.manager.wallet.p2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreLocationsPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreLocationsPageResponse>() {
    /**
     * Positions here are the selectName results 0 to 4 matched in fromJson; reordering this list
     * without the when branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "start_index",
        "end_index" ,"is_more" ,"data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "count")

    /**
     * Shared by start_index and end_index, since both map to Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "startIndex")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isMore")

    /**
     * Element decoding is delegated to whatever adapter Moshi resolves for StoreLocationsResponse,
     * so each list entry follows that type's rules.
     */
    private val listAdapter: JsonAdapter<List<StoreLocationsResponse>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, StoreLocationsResponse::class.java), emptySet(), "data")

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(StoreLocationsPageResponse)") }

    override fun fromJson(reader: JsonReader): StoreLocationsPageResponse {
        var count: Int? = null
        var startIndex: Long? = null
        var endIndex: Long? = null
        var isMore: Boolean? = null
        var data: List<StoreLocationsResponse>? = null
        reader.beginObject()
        // Keys may arrive in any order; a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)
                1 -> startIndex = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startIndex",
                    "start_index", reader)
                2 -> endIndex = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endIndex",
                    "end_index", reader)
                3 -> isMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMore",
                    "is_more", reader)
                // An explicit null list is an error, but an empty array is accepted and yields an
                // empty list.
                4 -> data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here; for example an object with count, start_index, end_index
        // and is_more but no data throws missingProperty for data.
        return StoreLocationsPageResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            startIndex = startIndex ?: throw Util.missingProperty("startIndex", "start_index", reader),
            endIndex = endIndex ?: throw Util.missingProperty("endIndex", "end_index", reader),
            isMore = isMore ?: throw Util.missingProperty("isMore", "is_more", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreLocationsPageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("start_index")
        longAdapter.toJson(writer, value_.startIndex)
        writer.name("end_index")
        longAdapter.toJson(writer, value_.endIndex)
        writer.name("is_more")
        booleanAdapter.toJson(writer, value_.isMore)
        writer.name("data")
        listAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
