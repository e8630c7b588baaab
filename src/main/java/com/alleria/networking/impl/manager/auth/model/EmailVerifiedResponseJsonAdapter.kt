/*
 * Converts EmailVerifiedResponse to and from a two-key JSON object. fromJson reads the keys in any
 * order into nullable locals and discards unknown keys. Only after endObject does it check that
 * both keys were present. A JSON null for either key throws immediately instead of waiting until
 * the end.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailVerifiedResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailVerifiedResponse>() {
    /**
     * Index 0 is user_id and index 1 is verified; these indices must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "verified")

    /**
     * A single String adapter is shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(EmailVerifiedResponse)"

    override fun fromJson(reader: JsonReader): EmailVerifiedResponse {
        var userId: String? = null
        var isVerified: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value; -1 means the key is not in options.
            when (reader.selectName(options)) {
                0 ->
                    userId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 ->
                    isVerified =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isVerified", "verified", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The property name and the JSON key are both passed to missingProperty so that the error
        // names each; for example, {"user_id":"a"} fails on verified.
        return EmailVerifiedResponse(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            isVerified = isVerified ?: throw Util.missingProperty("isVerified", "verified", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EmailVerifiedResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("verified")
        stringAdapter.toJson(writer, value.isVerified)
        writer.endObject()
    }
}
