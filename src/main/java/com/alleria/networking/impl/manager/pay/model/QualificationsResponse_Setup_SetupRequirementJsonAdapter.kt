/*
 * Maps a SetupRequirement between JSON and objects. fromJson walks the object's keys, parsing
 * "items" through a Moshi list adapter for Item and "name" through a String adapter. It builds the
 * object only after endObject, once both values are known, so the keys may arrive in any order.
 * toJson writes the two keys in a fixed order, items first, using the same adapters.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Setup.SetupRequirement
import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Setup.SetupRequirement.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class QualificationsResponse_Setup_SetupRequirementJsonAdapter(moshi: Moshi) : JsonAdapter<SetupRequirement>() {
    /**
     * Index 0 is "items" and index 1 is "name", which match the branches of the when below.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("items", "name")
    private val itemsAdapter: JsonAdapter<List<SetupRequirement.Item>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Item::class.java), emptySet(),
                "items")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("QualificationsResponse.Setup.SetupRequirement").append(')')
     }

    override fun fromJson(reader: JsonReader): SetupRequirement {
        var items: List<SetupRequirement.Item>? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items =
                    itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> name =
                    nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // skipName followed by skipValue drops both halves of an unknown pair, so
                    // extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required. With {"name":"x"} alone, items is still null and the
        // missing-property error for items is thrown. A JSON null for either key has already
        // failed above as an unexpected null.
        return SetupRequirement(
          items = items ?: throw Util.missingProperty("items", "items", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetupRequirement?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
