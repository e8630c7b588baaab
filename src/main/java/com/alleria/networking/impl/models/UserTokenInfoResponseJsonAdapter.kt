/*
 * Converts UserTokenInfoResponse to and from a JSON object with a single required token key.
 * fromJson skips every other key and rejects a JSON null for token immediately. It rejects a
 * missing token only after the object closes. toJson writes the token back under the same key.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserTokenInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserTokenInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): UserTokenInfoResponse {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            // token is the only option, so any other name returns -1 and is skipped together with
            // its value.
            val selection = reader.selectName(options)
            if (selection != -1) {
                if (selection == 0) {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        val exception = Util.unexpectedNull("token", "token", reader)
                        throw exception
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        val nonNullToken = token
        // Reached when no token key appeared, e.g. for {}; a token holding JSON null has already
        // failed inside the loop.
        if (nonNullToken == null) {
            val exception = Util.missingProperty("token", "token", reader)
            throw exception
        }
        return UserTokenInfoResponse(nonNullToken)
    }

    /**
     * A null input throws NullPointerException; writing null requires the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: UserTokenInfoResponse?) {
        if (value == null) {
            val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw exception
        }
        val nonNullValue = value
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, nonNullValue.token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserTokenInfoResponse)"
    }
}
