/*
 * Converts ErrorListResponse to and from a JSON object whose key "Errors" holds an array. The
 * array goes through a List adapter from Moshi, which hands each element to the
 * ErrorWrapperResponse adapter. fromJson ignores other keys and fails when Errors is null or
 * absent, and toJson writes that one key.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.alleria.networking.impl.manager.mastercard.model.ErrorListResponse.ErrorWrapperResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] to convert [ErrorListResponse] to and from JSON.
 */
class ErrorListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Errors")

    /**
     * Builds the List<ErrorWrapperResponse> type at runtime, because List::class.java alone would
     * lose the element type Moshi needs to pick the element adapter.
     */
    private val errorsAdapter: JsonAdapter<List<ErrorWrapperResponse>> =
        moshi.adapter<List<ErrorWrapperResponse>>(
            Types.newParameterizedType(
                List::class.java,
                ErrorWrapperResponse::class.java,
            ),
            emptySet(),
            "errors",
        )

    override fun fromJson(reader: JsonReader): ErrorListResponse? {
        reader.beginObject()
        var errors: List<ErrorWrapperResponse>? = null
        while (reader.hasNext()) {
            // Matching is exact, so a lowercase "errors" key is skipped as unknown and then
            // reported as missing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty array is accepted and gives an empty list; only a JSON null is
                    // rejected here.
                    errors = errorsAdapter.fromJson(reader)
                    if (errors == null) {
                        throw Util.unexpectedNull(
                            "errors",
                            "Errors",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        if (errors == null) {
            throw Util.missingProperty("errors", "Errors", reader)
        }
        return ErrorListResponse(errors = errors)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ErrorListResponse?,
    ) {
        // A null response is rejected; nullable use needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Errors")
        errorsAdapter.toJson(
            writer,
            value_.errors,
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 39) { append("GeneratedJsonAdapter(").append("ErrorListResponse").append(')') }
}
