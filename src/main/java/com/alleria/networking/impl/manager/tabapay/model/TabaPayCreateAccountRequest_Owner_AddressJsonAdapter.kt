/*
 * Reads and writes TabaPayCreateAccountRequest.Owner.Address as a JSON object of four required
 * strings, with one String adapter shared among them. The Kotlin property addressLine travels
 * under the key line1 in both directions. Reading accepts keys in any order, but writing always
 * emits zipcode, line1, city, state.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "unused")
class TabaPayCreateAccountRequest_Owner_AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabaPayCreateAccountRequest.Owner.Address>() {
    /**
     * Each key's index is its fromJson case; for example, "line1" is 1 and sets addressLine.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("zipcode", "line1", "city", "state")

    /**
     * Used for all four keys, although its lookup label names only zipcode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "zipcode")

    override fun fromJson(reader: JsonReader): TabaPayCreateAccountRequest.Owner.Address {
        var zipcode: String? = null
        var addressLine: String? = null
        var city: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> zipcode = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("zipcode",
                        "zipcode", reader)
                // An explicit null for line1 throws unexpectedNull, naming the property
                // addressLine and the key line1.
                1 -> addressLine = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("addressLine",
                        "line1", reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("city", "city", reader)
                3 -> state = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key and its value, even a nested object or array, are passed over
                    // without affecting the four fields.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"zipcode":"1","city":"c","state":"s"}, the loop ends with addressLine null,
        // and missingProperty reports addressLine and line1.
        return TabaPayCreateAccountRequest.Owner.Address(
            zipcode = zipcode ?: throw com.squareup.moshi.internal.Util.missingProperty("zipcode", "zipcode", reader),
            addressLine = addressLine ?: throw com.squareup.moshi.internal.Util.missingProperty("addressLine", "line1", reader),
            city = city ?: throw com.squareup.moshi.internal.Util.missingProperty("city", "city", reader),
            state = state ?: throw com.squareup.moshi.internal.Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TabaPayCreateAccountRequest.Owner.Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipcode)
        writer.name("line1")
        stringAdapter.toJson(writer, value_.addressLine)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * 63 = 21 + 41 + 1, the exact text length.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("TabaPayCreateAccountRequest.Owner.Address")
                .append(')')
    }
}
