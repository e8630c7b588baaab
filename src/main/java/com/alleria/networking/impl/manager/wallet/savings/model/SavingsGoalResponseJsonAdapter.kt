/*
 * Reads and writes SavingsGoalResponse for Moshi. fromJson walks the object's keys, matches each
 * against options by index, and hands the value to a per-type adapter fetched from Moshi when this
 * adapter is built. Only uuid and available_balance must be present and non-null; goal_date,
 * goal_amount and auto_contribution become null whether they are absent or sent as null. No
 * constructor parameter is left to a default, so the object is built directly with no bit mask.
 * toJson writes all five keys in the options order.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

internal class SavingsGoalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsGoalResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "goal_date",
        "goal_amount",
        "available_balance",
        "auto_contribution",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "goalDate",
    )

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts a JSON null,
     * unlike intAdapter below, which uses the primitive type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "goalAmountInCents")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "availableBalanceInCents")

    private val autoContributionResponseAdapter: JsonAdapter<AutoContributionResponse?> = moshi.adapter(
        AutoContributionResponse::class.java,
        emptySet(),
        "autoContributionResponse",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"SavingsGoalResponse"})"

    override fun fromJson(reader: JsonReader): SavingsGoalResponse {
        var id: String? = null
        var goalDate: LocalDate? = null
        var goalAmountInCents: Int? = null
        var availableBalanceInCents: Int? = null
        var autoContributionResponse: AutoContributionResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are skipped, name and value, so extra server fields do not
                    // break parsing.
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "uuid",
                        reader,
                    )
                }
                1 -> goalDate = localDateAdapter.fromJson(reader)
                2 -> goalAmountInCents = nullableIntAdapter.fromJson(reader)
                // There are two failure paths: a JSON null here throws unexpectedNull at once,
                // while a missing key throws missingProperty after endObject, so the error
                // messages tell the two cases apart.
                3 -> availableBalanceInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "availableBalanceInCents",
                    "available_balance",
                    reader,
                )
                4 -> autoContributionResponse = autoContributionResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SavingsGoalResponse(
            id = id ?: throw Util.missingProperty("id", "uuid", reader),
            goalDate = goalDate,
            goalAmountInCents = goalAmountInCents,
            availableBalanceInCents = availableBalanceInCents ?: throw Util.missingProperty(
                "availableBalanceInCents",
                "available_balance",
                reader,
            ),
            autoContributionResponse = autoContributionResponse,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsGoalResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.id)
        writer.name("goal_date")
        // For the nullable fields a null value is passed to the adapter; whether the key then
        // appears in the output depends on the writer's serializeNulls setting.
        localDateAdapter.toJson(writer, value_.goalDate)
        writer.name("goal_amount")
        nullableIntAdapter.toJson(writer, value_.goalAmountInCents)
        writer.name("available_balance")
        intAdapter.toJson(writer, value_.availableBalanceInCents)
        writer.name("auto_contribution")
        autoContributionResponseAdapter.toJson(writer, value_.autoContributionResponse)
        writer.endObject()
    }
}
