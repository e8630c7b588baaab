/*
 * Maps the request's owner to a JSON object that holds an "address" object and a "name" object,
 * passing each to the adapter Moshi provides for Address or Name. fromJson takes the members in
 * any order and skips unknown ones. Null values fail immediately; absent ones fail once the
 * closing brace has been consumed. toJson expects a non-null Owner and writes address before name.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class TabaPayQueryCardRequest_OwnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabaPayQueryCardRequest.Owner>() {

    /**
     * Index 0 selects "address" and 1 selects "name"; any other key yields -1.
     */
    private val options: Options = Options.of("address", "name")
    private val addressAdapter: JsonAdapter<TabaPayQueryCardRequest.Owner.Address> =
    moshi.adapter(TabaPayQueryCardRequest.Owner.Address::class.java, emptySet(), "address")
    private val nameAdapter: JsonAdapter<TabaPayQueryCardRequest.Owner.Name> =
        moshi.adapter(TabaPayQueryCardRequest.Owner.Name::class.java, emptySet(), "name")

    /**
     * Example: {"name":{...},"extra":1,"address":{...}} reads name, skips extra, reads address and
     * builds an Owner. {"name":{...}} alone reads fully, then throws for the missing address.
     */
    override fun fromJson(reader: JsonReader): TabaPayQueryCardRequest.Owner {
        var addressNullable: TabaPayQueryCardRequest.Owner.Address? = null
        var nameNullable: TabaPayQueryCardRequest.Owner.Name? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addressNullable = addressAdapter.fromJson(reader)
                    if (addressNullable == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                1 -> {
                    nameNullable = nameAdapter.fromJson(reader)
                    if (nameNullable == null) {
                        throw Util.unexpectedNull("name", "name", reader)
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
        // Address is checked before name, so address is the property reported when both are
        // missing.
        val address = addressNullable ?: throw Util.missingProperty("address", "address", reader)
        val name = nameNullable ?: throw Util.missingProperty("name", "name", reader)
        return TabaPayQueryCardRequest.Owner(
            address = address,
            name = name
        )
    }

    /**
     * Both members are written unconditionally, because the Owner properties are non-null.
     */
    override fun toJson(writer: JsonWriter, value: TabaPayQueryCardRequest.Owner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * 51 = 21 for "GeneratedJsonAdapter(" + 29 for "TabaPayQueryCardRequest.Owner" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TabaPayQueryCardRequest.Owner").append(')')
    }
}
