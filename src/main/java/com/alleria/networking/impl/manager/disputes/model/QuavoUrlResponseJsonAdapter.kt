/*
 * Converts QuavoUrlResponse to and from a JSON object that holds one "url" string, using Moshi's
 * String adapter for the value. Parsing skips unknown keys and fails if "url" is null or absent.
 * Writing emits only that key.
 */
package com.alleria.networking.impl.manager.disputes.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuavoUrlResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuavoUrlResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): QuavoUrlResponse {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            // A repeated "url" key keeps the last value. A JSON null throws at once instead of
            // waiting for the missing check.
            0 -> url = urlAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("url", "url", reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Runs only after endObject, so the missing-property error comes once the whole object has
        // been consumed.
        return QuavoUrlResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: QuavoUrlResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuavoUrlResponse)"
}
