/*
 * Reads and writes SavingsGoalsResponse as an object whose single known key, content, holds an
 * array; any other key is skipped. The content array is required and may not be null.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SavingsGoalsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsGoalsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * Built from a parameterized List type so that Moshi's collection adapter decodes each element
     * through the adapter registered for SavingsGoalResponse.
     */
    private val listAdapter: JsonAdapter<List<SavingsGoalResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SavingsGoalResponse::class.java),
        emptySet(),
        "savingsGoals",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"SavingsGoalsResponse"})"

    override fun fromJson(reader: JsonReader): SavingsGoalsResponse {
        // Stays null until content is read, which lets the check after endObject detect a missing
        // key.
        var savingsGoals: List<SavingsGoalResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty array is accepted and yields an empty list, while one failing
                    // element fails the whole read.
                    savingsGoals = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "savingsGoals",
                        "content",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        return SavingsGoalsResponse(
            savingsGoals = savingsGoals ?: throw Util.missingProperty("savingsGoals", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsGoalsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listAdapter.toJson(writer, value_.savingsGoals)
        writer.endObject()
    }
}
