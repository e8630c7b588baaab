/*
 * Converts DisbursementAdjustmentsResponse to and from a JSON object whose only recognised key is
 * items. Moshi supplies a list adapter for the items, and that adapter handles each element with
 * the adapter registered for the Item type. This class only walks the outer object. fromJson holds
 * the list in a local until the object ends and then requires it to be present. toJson writes the
 * list under the same key.
 */
package com.alleria.networking.impl.manager.payout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.installation.GeneratedAdapterNamer
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class DisbursementAdjustmentsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisbursementAdjustmentsResponse>() {

    private val options: JsonReaderOptions =
        JsonReaderOptions.of("items")

    /**
     * The parameterized type List<Item> makes Moshi build a collection adapter, and its element
     * type decides how each entry is read.
     */
    private val itemsAdapter: JsonAdapter<List<DisbursementAdjustmentsResponse.Item>> = moshi.adapter<List<DisbursementAdjustmentsResponse.Item>>(
        Types.newParameterizedType(
            List::class.java,
            DisbursementAdjustmentsResponse.Item::class.java,
        ),
        emptySet(),
        "items"
    )

    override fun toString(): String = GeneratedAdapterNamer.buildWithCapacity(53, "GeneratedJsonAdapter(DisbursementAdjustmentsResponse)")

    override fun fromJson(reader: JsonReader): DisbursementAdjustmentsResponse {
        // Null here only means the key has not been seen yet, because a JSON null value is
        // rejected as soon as it is read instead of being stored.
        var items: List<DisbursementAdjustmentsResponse.Item>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "items",
                            "items",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object with no items key, such as {}, fails here with a missing-property error naming
        // items. An empty array [] is accepted as an empty list.
        return DisbursementAdjustmentsResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DisbursementAdjustmentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
