/*
 * Reads and writes TabaPayCreateAccountRequest.Owner.Name as a JSON object with required string
 * keys first and last, with one String adapter serving both. The owner adapter calls it for the
 * owner's name value.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "unused")
class TabaPayCreateAccountRequest_Owner_NameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabaPayCreateAccountRequest.Owner.Name>() {
    /**
     * Index 0 selects first and index 1 selects last in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first", "last")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "first")

    override fun fromJson(reader: JsonReader): TabaPayCreateAccountRequest.Owner.Name {
        var first: String? = null
        var last: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null first or last throws at once. An empty string is accepted as it is.
                0 -> first = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("first", "first", reader)
                1 -> last = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("last", "last", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the object closes, an absent key raises missingProperty; for example,
        // {"first":"A"} fails on last.
        return TabaPayCreateAccountRequest.Owner.Name(
            first = first ?: throw com.squareup.moshi.internal.Util.missingProperty("first", "first", reader),
            last = last ?: throw com.squareup.moshi.internal.Util.missingProperty("last", "last", reader)
        )
    }

    /**
     * Writes first and then last. A null Name is rejected and needs nullSafe() to become JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: TabaPayCreateAccountRequest.Owner.Name?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first")
        stringAdapter.toJson(writer, value_.first)
        writer.name("last")
        stringAdapter.toJson(writer, value_.last)
        writer.endObject()
    }

    /**
     * 60 = 21 + 38 + 1, the exact text length.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("TabaPayCreateAccountRequest.Owner.Name").append(')')
    }
}
