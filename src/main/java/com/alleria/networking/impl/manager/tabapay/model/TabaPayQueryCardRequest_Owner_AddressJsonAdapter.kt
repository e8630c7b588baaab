/*
 * Converts an owner's postal address to and from a JSON object of four strings: "zipcode",
 * "line1", "city" and "state". The JSON key "line1" corresponds to the addressLine property, which
 * is why the error calls pass both names. One String adapter reads and writes all four members.
 * Parsing accepts any key order and fails at once on a JSON null. After the object closes, it
 * fails on the first absent member in the order zipcode, line1, city, state.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class TabaPayQueryCardRequest_Owner_AddressJsonAdapter(
   moshi: Moshi
): JsonAdapter<TabaPayQueryCardRequest.Owner.Address>() {

    /**
     * The indices follow this order: zipcode 0, line1 1, city 2, state 3, and -1 for unknown keys.
     */
    private val options: Options = Options.of("zipcode", "line1", "city", "state")
    /**
     * Shared by all four members, since each one is a plain string.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "zipcode")

    /**
     * Example: {"line1":"A","city":"B","state":"C"} parses every key, then throws a
     * missing-property error for zipcode. Adding "zipcode":null instead would throw an
     * unexpected-null error while that key is being read.
     */
    override fun fromJson(reader: JsonReader): TabaPayQueryCardRequest.Owner.Address {
        var zipcodeNullable: String? = null
        var addressLineNullable: String? = null
        var cityNullable: String? = null
        var stateNullable: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    zipcodeNullable = stringAdapter.fromJson(reader)
                    if (zipcodeNullable == null) {
                        throw Util.unexpectedNull("zipcode", "zipcode", reader)
                    }
                }
                1 -> {
                    addressLineNullable = stringAdapter.fromJson(reader)
                    if (addressLineNullable == null) {
                        // The first argument is the Kotlin property and the second is the JSON
                        // key, so the message ties "line1" to addressLine.
                        throw Util.unexpectedNull("addressLine","line1", reader)
                    }
                }
                2 -> {
                    cityNullable = stringAdapter.fromJson(reader)
                    if (cityNullable == null) {
                        throw Util.unexpectedNull("city","city", reader)
                    }
                }
                3 -> {
                    stateNullable = stringAdapter.fromJson(reader)
                    if (stateNullable == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val zipcode = zipcodeNullable ?: throw Util.missingProperty("zipcode", "zipcode", reader)
        // A missing line1 is reported under both addressLine and line1, in the same way as the
        // null case above.
        val addressLine = addressLineNullable ?: throw Util.missingProperty("addressLine", "line1", reader)
        val city = cityNullable ?: throw Util.missingProperty("city", "city", reader)
        val state = stateNullable ?: throw Util.missingProperty("state", "state", reader)
        return TabaPayQueryCardRequest.Owner.Address(
            zipcode = zipcode,
            addressLine = addressLine,
            city = city,
            state = state
        )
    }

    override fun toJson(writer: JsonWriter, value: TabaPayQueryCardRequest.Owner.Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("zipcode")
        stringAdapter.toJson(writer, value.zipcode)
        // Written under "line1" rather than the property name, so the output matches the key
        // fromJson reads.
        writer.name("line1")
        stringAdapter.toJson(writer, value.addressLine)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    /**
     * 59 = 21 for "GeneratedJsonAdapter(" + 37 for "TabaPayQueryCardRequest.Owner.Address" + 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("TabaPayQueryCardRequest.Owner.Address").append(')')
    }
}
