/*
 * Reads and writes TabaPayCreateAccountRequest.Owner as a JSON object with required name and
 * address objects, each passed to the adapter Moshi returns for Owner.Name or Owner.Address. It is
 * the middle level of the request's nesting: the request adapter hands it the owner value, and it
 * hands the two inner objects down in turn. A failure deep inside address therefore surfaces from
 * this adapter's fromJson call.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "unused")
class TabaPayCreateAccountRequest_OwnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabaPayCreateAccountRequest.Owner>() {
    /**
     * Index 0 selects the name case and index 1 the address case in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "address")

    private val nameAdapter: JsonAdapter<TabaPayCreateAccountRequest.Owner.Name> =
        moshi.adapter(TabaPayCreateAccountRequest.Owner.Name::class.java, emptySet(), "name")

    private val addressAdapter: JsonAdapter<TabaPayCreateAccountRequest.Owner.Address> =
        moshi.adapter(TabaPayCreateAccountRequest.Owner.Address::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): TabaPayCreateAccountRequest.Owner {
        var name: TabaPayCreateAccountRequest.Owner.Name? = null
        var address: TabaPayCreateAccountRequest.Owner.Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name or address throws here. An empty object is still passed to
                // the inner adapter, which then reports its own missing keys.
                0 -> name = nameAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
                1 -> address = addressAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("address",
                        "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both objects are required; an absent one raises missingProperty only after endObject has
        // consumed the whole owner.
        return TabaPayCreateAccountRequest.Owner(
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
            address = address ?: throw com.squareup.moshi.internal.Util.missingProperty("address", "address", reader)
        )
    }

    /**
     * Delegates each value to its inner adapter, so the inner objects are written nested under the
     * keys name and address.
     */
    override fun toJson(writer: JsonWriter, value_: TabaPayCreateAccountRequest.Owner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    /**
     * 55 = 21 + 33 + 1, the exact text length.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("TabaPayCreateAccountRequest.Owner").append(')')
    }
}
