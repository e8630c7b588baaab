/*
 * Converts ErrorResponse to and from a JSON object whose key "Description" holds a string.
 * fromJson skips unknown keys and requires Description to be a non-null string. It throws
 * unexpectedNull for an explicit null and missingProperty when the key never appears. toJson
 * writes the single Description key from the description property.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.alleria.networking.impl.manager.mastercard.model.ErrorListResponse.ErrorWrapperResponse.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] to convert [ErrorResponse] to and from JSON.
 */
class ErrorListResponse_ErrorWrapperResponse_ErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Description")

    /**
     * Moshi's String adapter returns null for a JSON null rather than throwing, so the branch
     * below checks the result itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "description",
        )

    override fun fromJson(reader: JsonReader): ErrorResponse? {
        reader.beginObject()
        var description: String? = null
        while (reader.hasNext()) {
            // Matching is exact, so "description" in lowercase is skipped as unknown.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty string is accepted; only null is rejected.
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull(
                            "description",
                            "Description",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"Code": 1} skips Code and then fails here.
        if (description == null) {
            throw Util.missingProperty("description", "Description", reader)
        }
        return ErrorResponse(description = description)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ErrorResponse?,
    ) {
        // Rejects null; wrap with nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Description")
        stringAdapter.toJson(
            writer,
            value_.description,
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 74) {
            append("GeneratedJsonAdapter(")
                .append("ErrorListResponse.ErrorWrapperResponse.ErrorResponse")
                .append(')')
        }
}
