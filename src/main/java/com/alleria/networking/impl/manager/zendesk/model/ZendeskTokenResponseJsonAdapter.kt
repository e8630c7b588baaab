/*
 * Reads and writes ZendeskTokenResponse as a JSON object with a single "messaging_token" string,
 * using a String adapter from the supplied Moshi instance for the value.
 */
package com.alleria.networking.impl.manager.zendesk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ZendeskTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZendeskTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messaging_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    public override fun fromJson(reader: JsonReader): ZendeskTokenResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "messaging_token". Any other key returns -1, and both its name and its
            // value must be skipped so the reader lands on the next key.
            when (reader.selectName(this.options)) {
                0 -> token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                    "messaging_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A document without the key, such as {}, fails here with missingProperty. One holding
        // "messaging_token": null has already failed inside the loop.
        return ZendeskTokenResponse(
        token = token ?: throw Util.missingProperty("token", "messaging_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ZendeskTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messaging_token")
        this.stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * The capacity of 42 is exactly the result's length: 21 characters for the prefix, 20 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ZendeskTokenResponse").append(')')
    }
}
