/*
 * Converts the one-field token response to and from a JSON object through Moshi. fromJson reads
 * until the object ends, ignoring every key except token, and constructs the result only after
 * endObject. toJson writes the token key alone.
 */
package com.alleria.networking.impl.manager.wallet.marqeta.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer

internal class MarqetaTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarqetaTokenResponse>() {
    /**
     * Index 0 of this table is the only match; every other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): MarqetaTokenResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed as a name plus value, so nested objects under them
                    // are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null token throws unexpectedNull; if token appears twice, the last value
                    // wins.
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                }
            }
        }
        reader.endObject()
        // {"token":"abc"} gives token = "abc", and {} throws missingProperty naming both token
        // spellings.
        return MarqetaTokenResponse(token = token ?: throw Util.missingProperty("token", "token", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: MarqetaTokenResponse?,
    ) {
        // Writing a null response throws unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNamer.build(42, "GeneratedJsonAdapter(MarqetaTokenResponse)")
}
