/*
 * Converts SetEmailRequest to and from a JSON object with a single required email key. fromJson
 * ignores any other keys and fails if email is null or absent. toJson writes exactly one key and
 * rejects a null request.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetEmailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    /**
     * The adapter used for the email string in both directions.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(SetEmailRequest)"

    override fun fromJson(reader: JsonReader): SetEmailRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only the key email maps to 0; every other key yields -1 and is skipped.
            when (reader.selectName(options)) {
                0 ->
                    email =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested value completely, so extra objects or arrays
                    // beside email are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"mail":"x"} reaches this point with email still null and throws a
        // missing-property error.
        return SetEmailRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SetEmailRequest?,
    ) {
        if (value == null) {
            // Writing requires a non-null request; wrap the adapter with nullSafe() to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
