/*
 * Reads and writes InstantCardAvailableResponse as a one-key JSON object through Moshi. fromJson
 * scans the object, keeps only the available key and builds the response after endObject. toJson
 * writes that one key. The boolean adapter is taken from the Moshi instance for the primitive
 * boolean type.
 */
package com.alleria.networking.impl.manager.wallet.instantcard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer

internal class InstantCardAvailableResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstantCardAvailableResponse>() {
    /**
     * With a single option, selectName returns 0 for available and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("available")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "available")

    override fun fromJson(reader: JsonReader): InstantCardAvailableResponse {
        var available: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so skipName must run
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value for available fails instead of defaulting to false.
                    available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
                }
            }
        }
        reader.endObject()
        // An absent key also fails: {} throws missingProperty, while {"available":true,"x":1}
        // yields available = true.
        return InstantCardAvailableResponse(
            available = available ?: throw Util.missingProperty("available", "available", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InstantCardAvailableResponse?,
    ) {
        if (value == null) {
            // A null value cannot be written by this adapter; callers that need nulls wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        booleanAdapter.toJson(writer, value.available)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNamer.build(50, "GeneratedJsonAdapter(InstantCardAvailableResponse)")
}
