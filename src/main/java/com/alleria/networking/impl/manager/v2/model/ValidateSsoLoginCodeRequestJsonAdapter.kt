/*
 * Converts between ValidateSsoLoginCodeRequest and a JSON object that holds a single "code"
 * string, in both directions. fromJson walks the object's names, matching them by index against
 * options, and builds the request only after the object closes. toJson writes the one field back
 * under the same name.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateSsoLoginCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateSsoLoginCodeRequest>() {
    /**
     * selectName returns 0 for "code"; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    @Suppress("ComplexMethod", "LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): ValidateSsoLoginCodeRequest {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for code fails at once instead of being stored. If the key
                    // repeats, the last value wins.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader,
                    )
                }

                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields never
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so an object with no code key fails here with a
        // missing-property error.
        return ValidateSsoLoginCodeRequest(
            code = code ?: throw Util.missingProperty(
                "code",
                "code",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ValidateSsoLoginCodeRequest?,
    ) {
        // Null values are refused here; the message points callers to nullSafe() for writing
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact label length: 21 characters for the prefix, 27 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("ValidateSsoLoginCodeRequest")
        append(')')
    }
}
