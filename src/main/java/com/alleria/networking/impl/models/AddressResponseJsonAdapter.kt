/*
 * Parses and writes AddressResponse objects with two shared String adapters from Moshi: one for
 * the required address_1 and city, and one typed nullable for the five optional fields. fromJson
 * gathers values into local nullables while it reads keys in any order, then checks the required
 * ones after the object closes. toJson writes all seven names in table order.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressResponse>() {
    /**
     * Indices follow this order, from 0 for address_1 to 6 for zip, matching the when branches in
     * fromJson. Reordering one requires reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_1", "address_2", "city",
        "first_name", "last_name", "state", "zip")

    private val address1Adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address1")

    /**
     * Typed String? so its null result can be stored directly. It serves address_2, first_name,
     * last_name, state and zip.
     */
    private val address2Adapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "address2")

    public override fun fromJson(reader: JsonReader): AddressResponse {
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var state: String? = null
        var zip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null comes back as null here and is rejected. city, at index 2, reuses
                // the same adapter and the same rule.
                0 -> address1 = this.address1Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "address1", "address_1", reader)
                1 -> address2 = this.address2Adapter.fromJson(reader)
                2 -> city = this.address1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                    "city", reader)
                3 -> firstName = this.address2Adapter.fromJson(reader)
                4 -> lastName = this.address2Adapter.fromJson(reader)
                5 -> state = this.address2Adapter.fromJson(reader)
                6 -> zip = this.address2Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"city": "Reno"} reaches this point with address1 still null and throws
        // missingProperty for address_1. The five optional fields would simply stay null.
        return AddressResponse(
        address1 = address1 ?: throw Util.missingProperty("address1", "address_1", reader),
            address2 = address2,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            firstName = firstName,
            lastName = lastName,
            state = state,
            zip = zip
        )
    }

    public override fun toJson(writer: JsonWriter, value: AddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_1")
        this.address1Adapter.toJson(writer, value.address1)
        writer.name("address_2")
        // Null optional values are passed to the adapter. Whether the name then appears in the
        // output depends on the writer's serializeNulls setting.
        this.address2Adapter.toJson(writer, value.address2)
        writer.name("city")
        this.address1Adapter.toJson(writer, value.city)
        writer.name("first_name")
        this.address2Adapter.toJson(writer, value.firstName)
        writer.name("last_name")
        this.address2Adapter.toJson(writer, value.lastName)
        writer.name("state")
        this.address2Adapter.toJson(writer, value.state)
        writer.name("zip")
        this.address2Adapter.toJson(writer, value.zip)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AddressResponse").append(')')
    }
}
