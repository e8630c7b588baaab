/*
 * Reads and writes LatestDirectDepositFormResponse JSON with Moshi. fromJson collects the four
 * keys into locals through options and calls the primary constructor directly. No property has a
 * default, so no mask or reflection is needed. toJson writes the keys back in the same order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * LatestDirectDepositFormResponse Moshi adapter
 * */
class LatestDirectDepositFormResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LatestDirectDepositFormResponse>() {
    /**
     * Each name's position is the case index used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email_sent_to",
        "time_created",
        "deposit_amount",
        "deposit_percent",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "emailSentTo",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "timeCreated",
    )

    /**
     * Shared by deposit_amount and deposit_percent; the boxed Int type lets either value be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "depositAmount",
    )

    override fun fromJson(reader: JsonReader): LatestDirectDepositFormResponse {
        var emailSentTo: String? = null
        var timeCreated: String? = null
        var depositAmount: Int? = null
        var depositPercent: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> emailSentTo = nullableStringAdapter.fromJson(reader)
                // A JSON null for time_created fails here with unexpectedNull, while an absent key
                // fails below with missingProperty.
                1 -> timeCreated = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeCreated", "time_created", reader)

                2 -> depositAmount = nullableIntAdapter.fromJson(reader)
                3 -> depositPercent = nullableIntAdapter.fromJson(reader)
            }

        }

        reader.endObject()

        // The three nullable properties end up null both when their key is absent and when its
        // value is null.
        return LatestDirectDepositFormResponse(
            emailSentTo = emailSentTo,
            timeCreated = timeCreated
                ?: throw Util.missingProperty("timeCreated", "time_created", reader),
            depositAmount = depositAmount,
            depositPercent = depositPercent
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LatestDirectDepositFormResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        } else {
            writer.beginObject()
            writer.name("email_sent_to")
            nullableStringAdapter.toJson(writer, value.emailSentTo)
            writer.name("time_created")
            stringAdapter.toJson(writer, value.timeCreated)
            writer.name("deposit_amount")
            nullableIntAdapter.toJson(writer, value.depositAmount)
            writer.name("deposit_percent")
            nullableIntAdapter.toJson(writer, value.depositPercent)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(LatestDirectDepositFormResponse)"
}
