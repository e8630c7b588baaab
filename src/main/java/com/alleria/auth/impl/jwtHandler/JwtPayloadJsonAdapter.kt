/*
 * Maps JwtPayload to and from a JSON object keyed "sub" and "exp". fromJson scans the object once,
 * matching names against a prebuilt options table and handing values to nullable String and Long
 * adapters. toJson always writes both keys in that fixed order.
 */
package com.alleria.auth.impl.jwtHandler

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JwtPayloadJsonAdapter (
    moshi: Moshi
) : JsonAdapter<JwtPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sub", "exp")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sub")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "exp")

    override fun fromJson(reader: JsonReader): JwtPayload {
        var subject: String? = null
        var expiry: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming an unknown
            // name, hence skipName before skipValue. A missing key leaves its field null, so
            // {"sub":"a"} yields expiry = null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    subject = stringAdapter.fromJson(reader)
                }
                1 -> {
                    expiry = longAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JwtPayload(
            subject = subject,
            expiry = expiry
        )
    }

    override fun toJson(writer: JsonWriter, value: JwtPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub")
        stringAdapter.toJson(writer, value.subject)
        writer.name("exp")
        longAdapter.toJson(writer, value.expiry)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(JwtPayload)") }
}
