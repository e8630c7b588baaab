/*
 * Converts KycUrisResponse to and from a JSON object with two required string keys. fromJson scans
 * the keys in any order, keeping the last value of a repeated key. It rejects an explicit null at
 * once. Once the object closes, it rejects a missing key, checking standard_uri before
 * additional_documentation_uri. Unknown keys are skipped. toJson writes both keys in that same
 * order.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class KycUrisResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KycUrisResponse>() {
    private val options: JsonReaderOptions = JsonReaderOptions
        .of("standard_uri", "additional_documentation_uri")

    /**
     * One String adapter handles both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "standardUri",
    )

    override fun fromJson(reader: JsonReader): KycUrisResponse {
        var standardUri: String? = null
        var additionalDocumentationUri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately, before the rest of the object is read.
                0 -> standardUri = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("standardUri", "standard_uri", reader)

                1 -> additionalDocumentationUri = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "additionalDocumentationUri",
                        "additional_documentation_uri",
                        reader,
                    )

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"standard_uri":"a"} reaches here with additionalDocumentationUri still null
        // and throws a missing-property error naming it and its key.
        return KycUrisResponse(
            standardUri = standardUri ?: throw Util.missingProperty(
                "standardUri",
                "standard_uri",
                reader,
            ),
            additionalDocumentationUri = additionalDocumentationUri
                ?: throw Util.missingProperty(
                    "additionalDocumentationUri",
                    "additional_documentation_uri",
                    reader,
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: KycUrisResponse?,
    ) {
        // A null top-level value is rejected. Callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("standard_uri")
        stringAdapter.toJson(writer, value.standardUri)

        writer.name("additional_documentation_uri")
        stringAdapter.toJson(writer, value.additionalDocumentationUri)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KycUrisResponse)"
}
