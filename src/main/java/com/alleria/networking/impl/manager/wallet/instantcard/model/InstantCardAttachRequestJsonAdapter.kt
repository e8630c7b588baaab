/*
 * Converts InstantCardAttachRequest to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson reads the object key by key, matches each name against the options table and
 * stores values in two nullable locals. It builds the data class only after endObject, so a
 * missing key is reported once the whole object has been read. One String adapter from the Moshi
 * instance serves both fields. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.alleria.networking.impl.manager.wallet.instantcard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer

internal class InstantCardAttachRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstantCardAttachRequest>() {
    /**
     * The key order sets the indices selectName returns: 0 for name_on_card and 1 for last_four.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name_on_card", "last_four")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "nameOnCard")

    override fun fromJson(reader: JsonReader): InstantCardAttachRequest {
        var nameOnCard: String? = null
        var lastFour: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it cannot match, so both the name and its
                    // value are skipped; an extra "id":7 key is ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here instead of being treated as absent; a
                    // repeated key overwrites the earlier value.
                    nameOnCard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameOnCard", "name_on_card", reader)
                }
                1 -> {
                    lastFour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastFour", "last_four", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty; for example,
        // {"last_four":"1234"} fails on nameOnCard.
        return InstantCardAttachRequest(
            nameOnCard = nameOnCard ?: throw Util.missingProperty("nameOnCard", "name_on_card", reader),
            lastFour = lastFour ?: throw Util.missingProperty("lastFour", "last_four", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InstantCardAttachRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name_on_card")
        stringAdapter.toJson(writer, value.nameOnCard)
        writer.name("last_four")
        stringAdapter.toJson(writer, value.lastFour)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNamer.build(46, "GeneratedJsonAdapter(InstantCardAttachRequest)")
}
