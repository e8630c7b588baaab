/*
 * Turns a query-card request object into a JSON object with "card" and "owner" members and back,
 * handing each member to the adapter Moshi supplies for its type. Reading accepts both members in
 * any order and rejects an explicit JSON null as soon as it is read. Only after the closing brace
 * does it check that neither member was absent, so the whole object is consumed before that error
 * can occur. Writing emits card first, then owner.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class TabaPayQueryCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabaPayQueryCardRequest>() {

    /**
     * The order here fixes the indices selectName returns: 0 for "card", 1 for "owner", and -1 for
     * any other key.
     */
    private val options: Options = Options.of("card", "owner")
    private val cardAdapter: JsonAdapter<TabaPayQueryCardRequest.Card> =
        moshi.adapter(TabaPayQueryCardRequest.Card::class.java, emptySet(), "card")
    private val ownerAdapter: JsonAdapter<TabaPayQueryCardRequest.Owner> =
        moshi.adapter(TabaPayQueryCardRequest.Owner::class.java, emptySet(), "owner")

    /**
     * If a key repeats, the later value overwrites the earlier one. A missing key is reported only
     * after endObject, through Util.missingProperty.
     */
    override fun fromJson(reader: JsonReader): TabaPayQueryCardRequest {
        var cardNullable: TabaPayQueryCardRequest.Card? = null
        var ownerNullable: TabaPayQueryCardRequest.Owner? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardNullable = cardAdapter.fromJson(reader)
                    if (cardNullable == null) {
                        throw Util.unexpectedNull("card", "card", reader)
                    }
                }
                1 -> {
                    ownerNullable = ownerAdapter.fromJson(reader)
                    if (ownerNullable == null) {
                        throw Util.unexpectedNull("owner", "owner", reader)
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
        val card = cardNullable ?: throw Util.missingProperty("card", "card", reader)
        val owner = ownerNullable ?: throw Util.missingProperty("owner", "owner", reader)
        return TabaPayQueryCardRequest(
            card = card,
            owner = owner
        )
    }

    /**
     * A null request is refused here rather than written as JSON null; a nullSafe() wrapper deals
     * with null before it reaches this method.
     */
    override fun toJson(writer: JsonWriter, value: TabaPayQueryCardRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.name("owner")
        ownerAdapter.toJson(writer, value.owner)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 23 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TabaPayQueryCardRequest").append(')')
    }
}
