/*
 * Reads and writes one Item of a setup requirement, which has four required string fields and an
 * optional boolean. fromJson stores each key in a nullable local as it appears, in any order, then
 * builds the Item after the closing brace and fails if a required string was absent. One shared
 * String adapter serves all four text fields and a boxed Boolean adapter serves verified, in both
 * fromJson and toJson.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.networking.impl.manager.pay.model.QualificationsResponse.Setup.SetupRequirement.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class QualificationsResponse_Setup_SetupRequirement_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    /**
     * The indexes 0 to 4 follow this order and pick the branch that reads each key.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("detailed_message", "message", "name",
            "value", "verified")
    /**
     * Although this adapter is created under the name detailedMessage, it is reused for message,
     * name and value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "detailedMessage")
    /**
     * javaObjectType asks for the boxed Boolean, so that verified can hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "verified")

    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("QualificationsResponse.Setup.SetupRequirement.Item").append(')')
     }

    override fun fromJson(reader: JsonReader): Item {
        var detailedMessage: String? = null
        var message: String? = null
        var name: String? = null
        var value_: String? = null
        var verified: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> detailedMessage =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailedMessage",
                            "detailed_message", reader)
                1 -> message =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                            reader)
                2 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> value_ =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                // There is no null check here, so a JSON null or an absent key both leave verified
                // as null, which Item accepts.
                4 -> verified = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":"m","name":"n","value":"v","verified":true} has no detailed_message,
        // so the first check throws a missing-property error before any other field is checked.
        return Item(
          detailedMessage = detailedMessage ?: throw Util.missingProperty("detailedMessage", "detailed_message",
              reader),
          message = message ?: throw Util.missingProperty("message", "message", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          value = value_ ?: throw Util.missingProperty("value__", "value", reader),
          verified = verified
        )
    }

    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("detailed_message")
        stringAdapter.toJson(writer, value_.detailedMessage)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("verified")
        booleanAdapter.toJson(writer, value_.verified)
        writer.endObject()
    }
}
