/*
 * Serializes UpdateSignatureRequest as a single-key JSON object and parses it back with Moshi's
 * String adapter. fromJson ignores every key except signature, and it throws when that key is
 * absent or null.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateSignatureRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateSignatureRequest>() {
    /**
     * The only key is signature, so selectName yields 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signature")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "signature")

    override fun fromJson(reader: JsonReader): UpdateSignatureRequest {
        var signature: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails immediately rather than leaving signature unset; a
                    // repeated key keeps the last value.
                    signature = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("signature", "signature", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object {} the loop never assigns signature, so this reports a missing
        // property.
        return UpdateSignatureRequest(
            signature ?: throw Util.missingProperty("signature", "signature", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateSignatureRequest?) {
        // Null input is rejected; nullSafe() is needed to emit a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        writer.endObject()
    }

    /**
     * The 44 only presizes the builder for GeneratedJsonAdapter(UpdateSignatureRequest).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UpdateSignatureRequest").append(')')
    }
}
