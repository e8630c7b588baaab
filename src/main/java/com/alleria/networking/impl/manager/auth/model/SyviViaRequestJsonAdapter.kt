/*
 * Converts SyviViaRequest to and from JSON whose keys, new_access_code and reset_code, differ from
 * the Kotlin property names. fromJson reads both keys in any order and skips unknown ones. It
 * throws on a JSON null straight away, and on a missing key once the object has closed. toJson
 * writes new_access_code first, then reset_code, and refuses a null request.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyviViaRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SyviViaRequest>() {
    /**
     * Index 0 maps to newPasscode and index 1 to mfaToken; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("new_access_code", "reset_code")

    /**
     * One String adapter is reused for both properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "newPasscode")

    override fun toString(): String = "GeneratedJsonAdapter(SyviViaRequest)"

    override fun fromJson(reader: JsonReader): SyviViaRequest {
        var newPasscode: String? = null
        var mfaToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    newPasscode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("newPasscode", "new_access_code", reader)
                // Errors pass the Kotlin name first and the JSON key second, for example mfaToken
                // and reset_code.
                1 ->
                    mfaToken =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mfaToken", "reset_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding both the name and its value keeps unknown keys from breaking the
                    // loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only here, so a body holding only reset_code fails on new_access_code.
        return SyviViaRequest(
            newPasscode = newPasscode ?: throw Util.missingProperty("newPasscode", "new_access_code", reader),
            mfaToken = mfaToken ?: throw Util.missingProperty("mfaToken", "reset_code", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SyviViaRequest?,
    ) {
        if (value == null) {
            // Null cannot be serialized here; use nullSafe() when a null request must become JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_access_code")
        stringAdapter.toJson(writer, value.newPasscode)
        writer.name("reset_code")
        stringAdapter.toJson(writer, value.mfaToken)
        writer.endObject()
    }
}
