/*
 * Converts ComponentResponse to and from a JSON object whose only known key is "id". Reading walks
 * the object's keys, skips any it does not know and fills a local id; the value is built only
 * after the object is closed. Writing emits the same single key, so a round trip drops any extra
 * keys the input had.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ComponentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentResponse>() {
    /**
     * The index of "id" in this table is the 0 branch that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val idAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    override fun fromJson(reader: JsonReader): ComponentResponse {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            // For example, {"x":1,"id":"a"} gives -1 for "x", which is skipped, and then 0 for
            // "id". If "id" appears twice, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // An object with no "id" key fails here rather than producing an empty id.
        id ?: throw Util.missingProperty("id", "id", reader)
        return ComponentResponse(id)
    }
    override fun toJson(writer: JsonWriter, value: ComponentResponse?) {
        // Null is rejected at this point; callers that need null support must use the wrapped
        // nullSafe adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(ComponentResponse)"
}
