/*
 * Reads and writes TabaPayCreateAccountRequest.Card as a JSON object with two required string
 * keys, data and keyID, both handled by one String adapter from the Moshi instance. Moshi finds
 * this class by its name when the request adapter looks up an adapter for Card.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "unused")
class TabaPayCreateAccountRequest_CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabaPayCreateAccountRequest.Card>() {
    /**
     * Index 0 selects data and index 1 selects keyID in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "keyID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "data")

    override fun fromJson(reader: JsonReader): TabaPayCreateAccountRequest.Card {
        var data: String? = null
        var keyID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors for this key report the property as data_, together with the JSON key
                // data.
                0 -> data = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("data_",
                        "data", reader)
                1 -> keyID = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("keyID",
                        "keyID", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An unknown key is skipped and cannot stand in for either field, so a missing data or
        // keyID raises missingProperty once the object is closed.
        return TabaPayCreateAccountRequest.Card(
            data = data ?: throw com.squareup.moshi.internal.Util.missingProperty("data_", "data", reader),
            keyID = keyID ?: throw com.squareup.moshi.internal.Util.missingProperty("keyID", "keyID", reader)
        )
    }

    /**
     * Writes data and then keyID. A null Card is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TabaPayCreateAccountRequest.Card?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("keyID")
        stringAdapter.toJson(writer, value_.keyID)
        writer.endObject()
    }

    /**
     * 54 = 21 + 32 for the type name + 1, the exact text length.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("TabaPayCreateAccountRequest.Card").append(')')
    }
}
