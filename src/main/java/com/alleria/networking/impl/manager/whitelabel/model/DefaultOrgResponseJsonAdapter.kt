/*
 * Converts DefaultOrgResponse to and from a one-key JSON object, handing the number itself to a
 * Long adapter taken from the Moshi instance passed in. Reading and writing share only the name
 * table and that adapter.
 */
package com.alleria.networking.impl.manager.whitelabel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DefaultOrgResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultOrgResponse>() {
    /**
     * Position in this table is the index selectName returns, so "org_id" maps to 0 and any other
     * key maps to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("org_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "orgId")

    public override fun fromJson(reader: JsonReader): DefaultOrgResponse {
        var orgId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Example: {"org_id": 42, "x": 1} stores 42 and skips "x". A repeated key keeps
                // the last value. An explicit null throws here, while an absent key throws
                // missingProperty after the loop.
                0 -> orgId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
                    "org_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DefaultOrgResponse(
        orgId = orgId ?: throw Util.missingProperty("orgId", "org_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: DefaultOrgResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("org_id")
        this.longAdapter.toJson(writer, value.orgId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DefaultOrgResponse").append(')')
    }
}
