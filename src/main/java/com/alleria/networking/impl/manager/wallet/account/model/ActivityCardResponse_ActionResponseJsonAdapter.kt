/*
 * Converts ActivityCardResponse.ActionResponse to and from a JSON object with the keys "key" and
 * "text", and both values go through one String adapter from Moshi. fromJson reads the fields in
 * any order into local variables and builds the object only after the closing brace, while toJson
 * writes both keys in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

internal class ActivityCardResponse_ActionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityCardResponse.ActionResponse>() {
    /**
     * Index order here drives the when in fromJson: 0 is "key" (stored in rawKey) and 1 is "text".
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("key", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rawKey")

    override fun toString() = "GeneratedJsonAdapter(ActivityCardResponse.ActionResponse)"

    override fun fromJson(reader: JsonReader): ActivityCardResponse.ActionResponse {
        reader.beginObject()
        var rawKey: String? = null
        var text: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, so the -1
            // branch must skip the name before the value; a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> rawKey = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rawKey", "key", reader)
                1 -> text = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An explicit JSON null was already rejected inside the loop, so a null here means the key
        // never appeared, and it is reported as a missing property.
        return ActivityCardResponse.ActionResponse(
            rawKey = rawKey ?: throw Util.missingProperty("rawKey", "key", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivityCardResponse.ActionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.rawKey)

        writer.name("text")
        this.stringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }
}
