/*
 * Converts ErrorWrapperResponse to and from a JSON object whose only recognized key, "Error",
 * holds a nested object. That nested object goes through the adapter Moshi supplies for
 * ErrorResponse. Unknown keys are skipped. A null or absent Error fails the parse, so every
 * wrapper built here carries an error.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.alleria.networking.impl.manager.mastercard.model.ErrorListResponse.ErrorWrapperResponse
import com.alleria.networking.impl.manager.mastercard.model.ErrorListResponse.ErrorWrapperResponse.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] to convert [ErrorWrapperResponse] to and from JSON.
 */
class ErrorListResponse_ErrorWrapperResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorWrapperResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Error")

    /**
     * Obtained once when the adapter is built and reused for each list element the outer adapter
     * hands over.
     */
    private val errorAdapter: JsonAdapter<ErrorResponse> =
        moshi.adapter<ErrorResponse>(
            ErrorResponse::class.java,
            emptySet(),
            "error",
        )

    override fun fromJson(reader: JsonReader): ErrorWrapperResponse? {
        reader.beginObject()
        var error: ErrorResponse? = null
        while (reader.hasNext()) {
            // Only the exact key "Error" selects index 0; any other spelling falls to the skip
            // branch.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The nested adapter consumes the whole inner object, so the loop resumes at
                    // the next key of this object.
                    error = errorAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull(
                            "error",
                            "Error",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Reached for {} or for an object holding only unknown keys.
        if (error == null) {
            throw Util.missingProperty("error", "Error", reader)
        }
        return ErrorWrapperResponse(error = error)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ErrorWrapperResponse?,
    ) {
        // Rejects null; wrap with nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Error")
        errorAdapter.toJson(
            writer,
            value_.error,
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 60) { append("GeneratedJsonAdapter(").append("ErrorListResponse.ErrorWrapperResponse").append(')') }
}
