/*
 * Converts CreateSavingsGoalRequest to and from JSON with Moshi. fromJson collects the two keys
 * into locals and builds the request after the object ends, and toJson writes them back in the
 * same order.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

@JvmSuppressWildcards
@Suppress("unused", "MemberVisibilityCanonicalOrder")
internal class CreateSavingsGoalRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateSavingsGoalRequest>() {

    /**
     * Index 0 is goal_amount and index 1 is goal_date, matching the branches in fromJson.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of("goal_amount", "goal_date")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "goalAmount")

    private val localDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "goalDate")

    /**
     * Neither key is required and neither has a default, so an absent key or a JSON null both give
     * null, and the constructor is called directly with no mask. An empty object {} yields a
     * request with both fields null.
     */
    override fun fromJson(reader: JsonReader): CreateSavingsGoalRequest {
        var goalAmount: Int? = null
        var goalDate: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> goalAmount = nullableIntAdapter.fromJson(reader)
                1 -> goalDate = localDateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CreateSavingsGoalRequest(
            goalAmount = goalAmount,
            goalDate = goalDate
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateSavingsGoalRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goal_amount")
        nullableIntAdapter.toJson(writer, value.goalAmount)
        writer.name("goal_date")
        localDateAdapter.toJson(writer, value.goalDate)
        writer.endObject()
    }

    /**
     * 46 is the exact result length: 20 for GeneratedJsonAdapter, 24 for CreateSavingsGoalRequest
     * and 2 for the parentheses.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter")
        append('(')
        append("CreateSavingsGoalRequest")
        append(')')
    }
}
