/*
 * Reads and writes UserIdResponse, whose two nullable strings come from the keys user_id and
 * userId. fromJson never fails on absent or null values: each field stays null unless its key
 * carries a string, and unknown keys are skipped. toJson always writes both keys back.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserIdResponse>() {
    /**
     * Index 0 is user_id and index 1 is userId; both keys can appear in one object, and each keeps
     * its own value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "userId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): UserIdResponse {
        reader.beginObject()
        var firstValue: String? = null
        var secondValue: String? = null
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            if (selection != -1) {
                if (selection != 0) {
                    if (selection == 1) {
                        secondValue = nullableStringAdapter.fromJson(reader)
                    }
                } else {
                    firstValue = nullableStringAdapter.fromJson(reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // There are no required fields, so an empty object {} yields UserIdResponse(null, null).
        return UserIdResponse(firstValue, secondValue)
    }

    override fun toJson(writer: JsonWriter, value: UserIdResponse?) {
        if (value == null) {
            val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw exception
        }
        val nonNullValue = value
        writer.beginObject()
        writer.name("user_id")
        // Null values go to the nullable adapter and are written as JSON null, subject to the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, nonNullValue.userId)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, nonNullValue.userIdAlternate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserIdResponse)"
    }
}
