/*
 * Converts PasscodeResponse to and from a one-key JSON object. Its one field is optional, so
 * fromJson never throws for an absent key and builds the response from whatever was read, null
 * included. toJson still rejects a null PasscodeResponse itself.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PasscodeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PasscodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("has_access_code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "hasPasscodeString")

    override fun toString(): String = "GeneratedJsonAdapter(PasscodeResponse)"

    override fun fromJson(reader: JsonReader): PasscodeResponse {
        var hasPasscodeString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the required-field adapters, no null check follows here, so whatever the
                // string adapter returns is stored.
                0 ->
                    hasPasscodeString =
                        stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped name first, then value, so the loop stays aligned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without has_access_code, such as {}, yields a response whose field is null.
        return PasscodeResponse(
            hasPasscodeString = hasPasscodeString,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PasscodeResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_access_code")
        stringAdapter.toJson(writer, value.hasPasscodeString)
        writer.endObject()
    }
}
