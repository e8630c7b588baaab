/*
 * Reads and writes the card part of the request as a JSON object with two string members, "data"
 * and "keyID". A single String adapter from Moshi serves both members. Reading accepts them in any
 * order and throws at once on a JSON null. It throws for an absent member only after the object is
 * closed, so a Card is built only when both values are present. Writing always emits data before
 * keyID.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class TabaPayQueryCardRequest_CardJsonAdapter(
 moshi: Moshi
) : JsonAdapter<TabaPayQueryCardRequest.Card>() {

    private val options: Options = Options.of("data", "keyID")
    /**
     * The same instance parses and writes both data and keyID, because both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "data")

    /**
     * With {"keyID":"k","x":1,"data":"d"}, the loop stores keyID, skips x, stores data and returns
     * Card(data = "d", keyID = "k").
     */
    override fun fromJson(reader: JsonReader): TabaPayQueryCardRequest.Card {
        var dataNullable: String? = null
        var keyIDNullable: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataNullable = stringAdapter.fromJson(reader)
                    if (dataNullable == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    keyIDNullable = stringAdapter.fromJson(reader)
                    if (keyIDNullable == null) {
                        throw Util.unexpectedNull("keyID", "keyID", reader)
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
        // The checks run in declaration order, so an object that lacks both members reports data
        // first.
        val data = dataNullable ?: throw Util.missingProperty("data_", "data", reader)
        val keyID = keyIDNullable ?: throw Util.missingProperty("keyID", "keyID", reader)
        return TabaPayQueryCardRequest.Card(
            data = data,
            keyID = keyID
        )
    }

    override fun toJson(writer: JsonWriter, value: TabaPayQueryCardRequest.Card?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("keyID")
        stringAdapter.toJson(writer, value.keyID)
        writer.endObject()
    }

    /**
     * 50 = 21 for "GeneratedJsonAdapter(" + 28 for "TabaPayQueryCardRequest.Card" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("TabaPayQueryCardRequest.Card").append(')')
    }
}
