/*
 * Reads and writes an owner's name as a JSON object with the string members "first" and "last",
 * sharing one String adapter from Moshi for both. Members may arrive in any order, and unknown
 * keys are skipped. A JSON null throws during reading. An absent member throws after endObject,
 * with first checked before last. toJson rejects a null Name and writes first before last.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class TabaPayQueryCardRequest_Owner_NameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabaPayQueryCardRequest.Owner.Name>() {

    private val options: Options = Options.of("first", "last")
    /**
     * Obtained with the field name "first", but used for last as well.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "first")

    /**
     * With {"last":"B","first":"A"}, the loop fills last, then first, and returns Name(first =
     * "A", last = "B"). If "first" repeats, its final value is kept.
     */
    override fun fromJson(reader: JsonReader): TabaPayQueryCardRequest.Owner.Name {
        var firstNullable: String? = null
        var lastNullable: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstNullable = stringAdapter.fromJson(reader)
                    if (firstNullable == null) {
                        throw Util.unexpectedNull("first", "first", reader)
                    }
                }
                1 -> {
                    lastNullable = stringAdapter.fromJson(reader)
                    if (lastNullable == null) {
                        throw Util.unexpectedNull("last", "last", reader)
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
        val first = firstNullable ?: throw Util.missingProperty("first", "first", reader)
        val last = lastNullable ?: throw Util.missingProperty("last", "last", reader)
        return TabaPayQueryCardRequest.Owner.Name(
            first = first,
            last = last
        )
    }

    /**
     * Throws for null instead of writing JSON null; wrap the adapter with nullSafe() for optional
     * names.
     */
    override fun toJson(writer: JsonWriter, value: TabaPayQueryCardRequest.Owner.Name?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("first")
        stringAdapter.toJson(writer, value.first)
        writer.name("last")
        stringAdapter.toJson(writer, value.last)
        writer.endObject()
    }

    /**
     * 56 = 21 for "GeneratedJsonAdapter(" + 34 for "TabaPayQueryCardRequest.Owner.Name" + 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("TabaPayQueryCardRequest.Owner.Name").append(')')
    }
}
